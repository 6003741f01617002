package app.scene;

import app.box.Box;

import kotlin.coroutines.Continuation;

/**
 * Loads a scene box asynchronously through a suspending continuation.
 */
public interface SceneLoader {
    Object fetchScene(String sceneId, boolean useCache, Continuation<? super Box> continuation);

    void reset();
}
