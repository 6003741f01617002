// Stand-in for ML Kit's MlKitContext (com.google.mlkit.common.sdkinternal), under the name the
// files use: the process-wide ML Kit context. ML Kit is not set up here, so getInstance throws
// until a context is given.
package app.mlkit.common;

import android.content.Context;

public class SdkContext {
    private static SdkContext instance;
    private final Context applicationContext;

    private SdkContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized SdkContext getInstance() {
        if (instance == null) {
            throw new IllegalStateException("MlKitContext has not been initialized");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public <T> T get(Class<T> type) {
        // No ML Kit components are registered here.
        return null;
    }
}
