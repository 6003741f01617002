package app.scene;

import app.box.form.Size;

import kotlin.coroutines.Continuation;

/**
 * Loads an image's size asynchronously through a suspending continuation (the bitmap fetcher).
 */
public interface SceneLoader {
    Object getBitmapFromUrl(String url, boolean highPriority, Continuation<? super Size> continuation);

    void reset();
}
