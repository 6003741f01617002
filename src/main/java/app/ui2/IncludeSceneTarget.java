package app.ui2;

/**
 * View that shows an included scene.
 */
public interface IncludeSceneTarget extends ViewTarget {
    void setIncludeScene(IncludeSceneState includeSceneState);
}
