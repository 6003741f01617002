package app.runtime;

import kotlin.coroutines.Continuation;

/**
 * Check and request a system-level permission.
 */
public interface PermissionRequester {

    /**
     * Determines if the permission is currently granted.
     *
     * @return if the permission is granted
     */
    Object checkPermission(Continuation<? super Boolean> continuation);

    /**
     * Requests the permission.
     * @return if the permission is granted
     */
    Object requestPermission(Continuation<? super Boolean> continuation);
}
