// Stand-in for Tencent MMKV: the MMKV library needs its native code, which cannot be loaded here.
// It declares only the members the app calls. Values are kept in memory and written through to
// one file per store id under <filesDir>/mmkv, so they survive re-creation of the stores. The
// crypt key is accepted but the file is not encrypted.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class MMKV {
    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    public static String initialize(Context context) {
        synchronized (instances) {
            rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
            return rootDir;
        }
    }

    /**
     * Does nothing here; MMKV sets the level of its native logging.
     */
    public static void setLogLevel(MMKVLogLevel level) {
    }

    /**
     * mode is ignored here, where MMKV would choose single- or multi-process access; a store is
     * shared only within this process, through the instances map.
     */
    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            File file = new File(rootDir, mmapID);
            MMKV mmkv = instances.get(file.getPath());
            if (mmkv == null) {
                mmkv = new MMKV(file);
                instances.put(file.getPath(), mmkv);
            }
            return mmkv;
        }
    }

    public synchronized boolean encode(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        return save();
    }

    public synchronized String decodeString(String key) {
        return values.getProperty(key);
    }

    public synchronized String[] allKeys() {
        if (values.isEmpty()) {
            return null;
        }
        return values.stringPropertyNames().toArray(new String[0]);
    }

    public synchronized void removeValueForKey(String key) {
        values.remove(key);
        save();
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    private boolean save() {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
