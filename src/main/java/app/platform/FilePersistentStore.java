/*
 * Saves and reads per-property maps as Java-serialized files in the app's files directory. Writes
 * go through AtomicFile, so a ".bak" sibling found on read means the last write did not finish,
 * and the backup is restored. A file stored in the older path without a property prefix is renamed
 * into the per-property path on first load. Checked exceptions are wrapped in
 * JGOPersistentStore.IOException, or rethrown undeclared through rethrow.
 */
package app.platform;

import android.app.Application;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.persistent.JGOPersistentStore;

import androidx.core.util.AtomicFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import property.PropertyCode;

/*
Stores each property's data as a serialized map in the app's files directory,
one file per property code and file name.
 */
public final class FilePersistentStore implements JGOPersistentStore {
    public final Application application;
    public final JGOLogger logger;

    public FilePersistentStore(Application application, JGOLogger logger) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.application = application;
        this.logger = logger;
    }

    @Override
    public void put(PropertyCode propertyCode, String filename, Map<String, ? extends Serializable> data) {
        try {
            Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
            Intrinsics.checkNotNullParameter(filename, "filename");
            Intrinsics.checkNotNullParameter(data, "data");
            try {
                final AtomicFile atomicFile = new AtomicFile(
                        new File(filePathFor(propertyCode, filename)));
                // startWrite keeps the current file as ".bak" until finishWrite succeeds, and
                // failWrite restores it.
                final FileOutputStream os = atomicFile.startWrite();
                try {
                    ObjectOutputStream outputStream = new ObjectOutputStream(os);
                    try {
                        outputStream.writeObject(data);
                        outputStream.close();
                    } catch (Throwable e) {
                        // On failure closeFinally closes the stream and attaches any close error
                        // to the original as suppressed, then the original is rethrown.
                        CloseableKt.closeFinally(outputStream, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(outputStream, null);
                } catch (Exception e) {
                    // Any exception during serialization, including NotSerializableException,
                    // discards the partial file before it propagates.
                    atomicFile.failWrite(os);
                    throw e;
                }
                // finish the write: flush to disk and move the new file in place of the old one
                atomicFile.finishWrite(os);
            } catch (NotSerializableException e) {
                // NotSerializableException is an IOException, so it is caught first to escape
                // unwrapped, while other I/O errors are wrapped below.
                throw e;
            } catch (java.io.IOException e) {
                throw new JGOPersistentStore.IOException(e);
            }
        } catch (Throwable undeclared) {
            // Unchecked and Error throwables pass straight through. Checked ones such as
            // NotSerializableException leave the method undeclared.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void delete(PropertyCode propertyCode, String filename) {
        Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
        Intrinsics.checkNotNullParameter(filename, "filename");
        final File f = new File(filePathFor(propertyCode, filename));
        final File backup = new File(f.getPath() + ".bak");
        // The backup is deleted too; otherwise a later load would treat it as an unfinished write
        // and restore the deleted data. A missing file is ignored, because File.delete returns
        // false.
        f.delete();
        backup.delete();
    }

    @Override
    public void remove(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        final File filesDir = application.getFilesDir();
        // Removes the key's file and backup for every property code at once, by matching suffixes
        // such as "-prefs.ser" and "-prefs.ser.bak" for the key "prefs".
        for (final String child : filesDir.list()) {
            Intrinsics.checkNotNullExpressionValue(child, "child");
            if (StringsKt.endsWith(
                    child, "-" + key + ".ser", false) ||
                    StringsKt.endsWith(
                            child, "-" + key + ".ser.bak", false)) {
                (new File(filesDir, child)).delete();
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Serializable> load(PropertyCode propertyCode, String filename) throws ClassNotFoundException {
        try {
            Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
            Intrinsics.checkNotNullParameter(filename, "filename");
            try {
                File userData = new File(filePathFor(propertyCode, filename));
                // The legacy file "<filename>.ser" carries no property prefix, so the first
                // property code that loads a given filename takes it over, and later codes find
                // neither file and get null.
                if (!userData.exists()) {
                    // migrate from old storage path if necessary
                    final File legacyData = new
                            File(application.getFilesDir().toString() + "/" + filename + ".ser");
                    if (!legacyData.exists()) {
                        return null;
                    }
                    // A failed rename is only reported. The FileInputStream below then throws
                    // FileNotFoundException, which reaches the caller wrapped as
                    // JGOPersistentStore.IOException.
                    if (!legacyData.renameTo(userData)) {
                        logger.report(new RuntimeException(
                                "Couldn't rename legacy file: " + legacyData.getPath() + " -> " +
                                        userData.getPath()), JGOLogger.ReportedError.Severity.ERROR);
                    }
                }

                final File backup = new File(userData.getPath() + ".bak");
                // The backup holds the last complete write, so the main file, possibly partial, is
                // deleted and the backup is renamed into its place.
                if (backup.exists()) {
                    // a leftover backup means the last write did not finish; restore it
                    userData.delete();
                    backup.renameTo(userData);
                }

                Map<String, Serializable> result;
                final FileInputStream f = new FileInputStream(userData);
                try {
                    final ObjectInputStream s = new ObjectInputStream(f);
                    try {
                        // The cast is unchecked; a file holding another type fails only later,
                        // when its entries are used. ClassNotFoundException passes through the
                        // outer catch unchanged.
                        result = (Map<String, Serializable>) s.readObject();
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(s, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(s, null);
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(f, th2);
                    throw th2;
                }
                CloseableKt.closeFinally(f, null);

                // Null is returned only when neither the current file nor the legacy file exists.
                return result;
            } catch (java.io.IOException e) {
                throw new JGOPersistentStore.IOException(e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final String filePathFor(PropertyCode propertyCode, String filename) {
        // Uses propertyCode's string form, so it shapes the name as "<files
        // dir>/<code>-<filename>.ser", which the suffix match in remove depends on.
        return this.application.getFilesDir().toString() +
                '/' + propertyCode + '-' + filename + ".ser";
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original checked exception is thrown as is. T is
        // inferred as RuntimeException at call sites, and the return type only lets callers write
        // "throw rethrow(...)".
        throw (T) thrown;
    }
}
