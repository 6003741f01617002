package app.ui2;

/**
 * The scene view model shown while no root scene is ready: the splash.
 */
public abstract class SplashState extends SceneViewModel {
}
