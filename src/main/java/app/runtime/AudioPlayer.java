/*
 * Controls audio playback: play a file from a millisecond offset, pause, resume, set volume, stop
 * and release.
 */
package app.runtime;

public interface AudioPlayer {

    void pause();

    void play();

    void playFile(String filename, int seekToMs);

    void resume();

    void setVolume(float volume);

    void stop();

    void release();
}
