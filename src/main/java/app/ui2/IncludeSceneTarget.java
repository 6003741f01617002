/*
 * A view that shows an included scene; setIncludedScene only forwards to setInclude.
 */
package app.ui2;

public interface IncludeSceneTarget extends ViewTarget {
    void setInclude(IncludeSceneState includeSceneState);

    default void setIncludedScene(IncludeSceneState includeSceneState) {
        setInclude(includeSceneState);
    }
}
