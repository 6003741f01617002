/*
 * An empty marker type; AppContainer casts any instance to AppComponent.
 */
package app.runtime;

public interface PlatformModule {
}
