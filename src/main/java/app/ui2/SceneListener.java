/*
 * Receives UI updates: dialogs, tray open state and tray scene, fullscreen video, the root scene
 * and the loading overlay. Each on-prefixed default method forwards to exactly one abstract
 * method, so an implementer writes only the six abstract ones. playFullscreenVideo and setRoot
 * take a Continuation and return Object, the shape of Kotlin suspending functions. The defaults
 * onItem and onSceneViewModel pass that continuation and the returned value through untouched.
 */
package app.ui2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface SceneListener {
    void showDialog(DialogRequest<?> dialog);

    void setTrayState(boolean open);

    void setTrayScene(TraySceneViewModel tray);

    Object playFullscreenVideo(ItemPathFlow.Item item, Continuation<? super Unit> continuation);

    Object setRoot(SceneViewModel scene, Continuation<? super Unit> continuation);

    void setLoadingIndicator(OverlayController.OverlayState overlayState);

    // The names the collectors that feed the listener call.

    default void onDialogRequest(DialogRequest<?> dialog) {
        showDialog(dialog);
    }

    default void onOverlayState(OverlayController.OverlayState overlayState) {
        setLoadingIndicator(overlayState);
    }

    default Object onSceneViewModel(SceneViewModel scene, Continuation<? super Unit> continuation) {
        return setRoot(scene, continuation);
    }

    default void onTraySceneViewModel(TraySceneViewModel tray) {
        setTrayScene(tray);
    }

    default Object onItem(ItemPathFlow.Item item, Continuation<? super Unit> continuation) {
        return playFullscreenVideo(item, continuation);
    }

    default void onVisibleChanged(boolean visible) {
        setTrayState(visible);
    }
}
