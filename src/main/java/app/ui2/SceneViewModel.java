/*
 * Empty base for scene view models; both constructors do nothing.
 */
package app.ui2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SceneViewModel {
    public SceneViewModel() {}

    public SceneViewModel(DefaultConstructorMarker marker) {}
}
