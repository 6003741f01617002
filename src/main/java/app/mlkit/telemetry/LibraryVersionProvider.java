/*
 * Looks up, when called, the version that the shared LibraryVersion instance reports for the
 * library name fixed at construction.
 */
package app.mlkit.telemetry;

import com.google.android.gms.common.internal.LibraryVersion;

import java.util.concurrent.Callable;

/**
 * Looks up the version of the named library.
 */
public final class LibraryVersionProvider implements Callable {

    public final String libraryName;

    public LibraryVersionProvider(String libraryName) {
        this.libraryName = libraryName;
    }

    @Override
    public final Object call() {
        String libraryName = this.libraryName;
        // Nothing is cached, so every call repeats the lookup.
        return LibraryVersion.getInstance().getVersion(libraryName);
    }
}
