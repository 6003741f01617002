/*
 * Launches on a copy of the edges content whose startup reply is edited to point an audio entry at
 * the content server, waits until that audio is cached on disk, taps to play it, and then
 * navigates away. The scene object is captured before the navigation, so its audio player's
 * SoundPool can still be inspected afterwards. Its private state field is read by reflection, to
 * show the pool moves to the released state and the player is dropped.
 */
package com.calreren.sdk.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.calreren.sdk.android.JGOApplication;
import launch.AppStart;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.util.ReflectionHelpers;

/**
 * J12 (content-edges, scenes 12000/12001): the sound a scene plays (looping) stops with the
 * scene: when the scene is replaced, its audio player's sound pool is released.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SceneAudioJobsTest {
    /** PlayerBase's state once the player is released (AudioPlaybackConfiguration.PLAYER_STATE_RELEASED). */
    private static final int RELEASED = 0;

    /**
     * TemporaryFolder gives each test a fresh folder and deletes it afterwards, so the edited copy
     * never touches the shared resources.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void sceneSoundStopsWhenTheSceneIsReplaced() throws Exception {
        try (AppStart start = launch()) {
            assertTrue(start.idleUntil(() -> start.findText("Edge jobs") != null, 30_000));
            // This is the file name and location the test expects the cache to use; polling isFile
            // waits until the download has finished.
            File chime = new File(start.activity.getFilesDir(), "audios/chime_mp3");
            assertTrue("audio cached", start.idleUntil(chime::isFile, 10_000));
            // The current scene is captured now, because after "Next scene" sceneRoot points at
            // the new scene, while this test needs the old one.
            JGOScene scene = ((JGOApplication) start.activity.getApplication()).getJgoSDKDelegate().getSingletons().sceneRoot.currentScene;

            assertTrue(start.tap("Play audio"));
            // A one-element array lets the lambda keep the pool it found, for the assertions after
            // the wait.
            SoundPool[] pool = new SoundPool[1];
            assertTrue("audio playing", start.idleUntil(() -> (pool[0] = soundPool(scene)) != null
                    && shadowOf(pool[0]).wasPathPlayed(chime.getAbsolutePath()), 10_000));
            // While playing, the pool must not already be released, so the later equality really
            // shows a change.
            assertNotEquals(RELEASED, (int) ReflectionHelpers.getField(pool[0], "mState"));

            assertTrue(start.tap("Next scene"));
            assertTrue("next scene:\n" + start.screen(), start.idleUntil(() -> start.findText("Other scene") != null, 30_000));
            assertEquals("sound pool released", RELEASED, (int) ReflectionHelpers.getField(pool[0], "mState"));
            // Besides the pool being released, the scene's player reference is cleared.
            assertNull(scene.getAudioPlayer().getPlayer());
        }
    }

    private static SoundPool soundPool(JGOScene scene) {
        Object player = scene.getAudioPlayer().getPlayer();
        // Returns null until the scene has created a player; the pool is read from the player's
        // private "soundPool" field.
        return player == null ? null : ReflectionHelpers.getField(player, "soundPool");
    }

    /** content-edges copied, with a startup reply that names the audio at the server's address. */
    private AppStart launch() throws Exception {
        // The content is copied into the temp folder, so startup.json can be rewritten without
        // changing the resource.
        Path content = temp.newFolder("content").toPath();
        AppStart.copyContent("content-edges", content.toFile());
        // The callback receives the server's host, which is only known once the server exists, so
        // the audio URL is written at this point.
        return AppStart.launch(content.toFile(), (host, application) -> {
            try {
                Path startup = content.resolve("startup.json");
                // The "audios" value is a JSON string whose contents are themselves a JSON object
                // of file name to URL, hence the double escaping. replaceFirst swaps only the
                // first "{", and the inserted text begins with "{", so the reply stays an object
                // with "audios" as its first key.
                String audios = "{\n  \"audios\": \"{\\\"chime.mp3\\\":\\\"http://" + host + "/media/chime.mp3\\\"}\",";
                // quoteReplacement keeps any "$" or backslash in the inserted text from being read
                // as group references.
                Files.writeString(startup, Files.readString(startup).replaceFirst("\\{", java.util.regex.Matcher.quoteReplacement(audios)));
            } catch (IOException e) {
                // The callback cannot throw checked exceptions, so the IOException is rethrown
                // unchecked.
                throw new UncheckedIOException(e);
            }
        });
    }
}
