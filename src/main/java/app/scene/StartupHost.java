/*
 * Gives startup code an HTTP client, a cache it can query by key or clear, and a recoverability
 * test for errors.
 */
package app.scene;

import io.ktor.client.HttpClient;

public interface StartupHost {
    boolean isRecoverable(Throwable throwable);

    HttpClient getHttpClient();

    Cache getCache();

    interface Cache {
        void clear();

        boolean contains(String key);
    }
}
