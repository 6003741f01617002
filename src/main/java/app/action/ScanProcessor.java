package app.action;

import android.content.pm.PackageManager;

/**
 * Implementations run with the shared SDK services and may suspend through the continuation.
 */
public interface ScanProcessor {
    Object process(SdkContext sdkContext, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) throws PackageManager.NameNotFoundException;
}
