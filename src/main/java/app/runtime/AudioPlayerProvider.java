/*
 * Hands out an AudioPlayer to callers that need audio playback.
 */
package app.runtime;

public interface AudioPlayerProvider {

    AudioPlayer getPlayer();
}
