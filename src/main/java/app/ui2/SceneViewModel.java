package app.ui2;

import k.o.b.DefaultConstructorMarker;

/**
 * Base class for scene view models such as the root scene.
 */
public abstract class SceneViewModel {
    public SceneViewModel() {}

    public SceneViewModel(DefaultConstructorMarker marker) {}
}
