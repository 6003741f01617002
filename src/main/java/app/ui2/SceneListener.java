package app.ui2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Callbacks a scene uses to show dialogs, trays and overlays and to load items and scenes.
 */
public interface SceneListener {
    void showDialog(DialogRequest<?> dialog);

    void setLoading(boolean loading);

    void showTray(TraySceneViewModel tray);

    /**
     * Both loaders take a continuation, so they are suspend functions that may pause the caller.
     */
    Object loadItem(ItemPathFlow.Item item, Continuation<? super Unit> continuation);

    Object loadScene(SceneViewModel scene, Continuation<? super Unit> continuation);

    void showOverlay(OverlayController.OverlayState overlayState);

}
