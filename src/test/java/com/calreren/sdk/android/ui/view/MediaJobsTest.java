/*
 * Runs the media scenes on a copy of the content folder whose startup reply is rewritten at launch
 * to point its video and audio entries at the server's host. The tests find players in the view
 * tree and read them through Robolectric shadows: the ExoPlayer's current URI, the VideoView's
 * URI, the SoundPool's played paths, and the WebView's loaded URL, JavaScript interface and
 * evaluated script. Cached files are compared byte for byte with the resources. find does a
 * depth-first search for a view type, and soundPool reaches the scene's audio player through the
 * application's singletons.
 */
package com.calreren.sdk.android.ui.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import com.calreren.sdk.android.JGOApplication;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import launch.AppStart;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

/**
 * J12 media from the app's start against the content server stand-in (content-devices): the
 * startup reply names a video and an audio file that the app caches; the video box and the
 * play_video action hand the cached copy to their players, play_audio plays it in the scene's
 * sound pool; the web view box loads its page, answers a page's message and follows its back link.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MediaJobsTest {
    /**
     * A fresh folder for each test, removed afterwards, so every launch edits its own copy of
     * startup.json.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void videoAndAudioPlayersAreGivenTheCachedSources() throws Exception {
        try (AppStart start = launch()) {
            assertTrue(start.idleUntil(() -> start.findText("Devices") != null, 30_000));
            // The cached copies sit under videos/ and audios/ in the files directory, named
            // movie_mp4 and chime_mp3 where the startup entries say movie.mp4 and chime.mp3.
            File movie = new File(start.activity.getFilesDir(), "videos/movie_mp4");
            File chime = new File(start.activity.getFilesDir(), "audios/chime_mp3");

            // The video box retries its source until the cache holds it, then prepares its player.
            PlayerView box = find(start.activity.getWindow().getDecorView(), PlayerView.class);
            assertNotNull("video box view:\n" + start.screen(), box);
            // A null current URI means the box's player has not been prepared yet.
            boolean prepared = start.idleUntil(
                    () -> ((SimpleExoPlayer) box.getPlayer()).getCurrentUri() != null, 30_000);
            assertTrue("video box player prepared", prepared);
            assertEquals(movie.getAbsolutePath(), ((SimpleExoPlayer) box.getPlayer()).getCurrentUri().toString());
            // Equal bytes to the resource under /content-devices/media, so the cache holds the
            // whole download.
            assertArrayEquals(served("media/movie.mp4"), Files.readAllBytes(movie.toPath()));
            // The box autoplays once its window is shown. Robolectric's window session never
            // reports the app's window visible (its views see window visibility GONE), so the
            // test shows it as the device's window manager does.
            start.activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
            // getPlayWhenReady turning true is the autoplay taking effect.
            assertTrue("autoplay", start.idleUntil(() -> ((SimpleExoPlayer) box.getPlayer()).getPlayWhenReady(), 10_000));

            assertTrue(start.tap("Play video"));
            assertTrue("full-screen video", start.idleUntil(
                    () -> find(start.activity.getWindow().getDecorView(), VideoView.class) != null, 10_000));
            VideoView full = find(start.activity.getWindow().getDecorView(), VideoView.class);
            // The full-screen player must get the cached path, not the server URL.
            assertEquals(movie.getAbsolutePath(), shadowOf(full).getVideoURIString());

            // The audio file may be cached after the video, so the test waits for it before
            // tapping.
            assertTrue(start.idleUntil(chime::isFile, 10_000));
            assertTrue(start.tap("Play audio"));
            assertTrue("audio played", start.idleUntil(() -> {
                SoundPool pool = soundPool(start);
                return pool != null && shadowOf(pool).wasPathPlayed(chime.getAbsolutePath());
            }, 10_000));
            // A play count of 2 is one play and one repeat.
            assertEquals(1, shadowOf(soundPool(start)).getPathPlaybacks(chime.getAbsolutePath()).get(0).loop);
        }
    }

    @Test
    public void webViewLoadsItsPageAnswersMessagesAndFollowsTheBackLink() throws Exception {
        try (AppStart start = launch()) {
            assertTrue(start.idleUntil(() -> start.findText("Open web") != null, 30_000));
            assertTrue(start.tap("Open web"));
            assertTrue(start.idleUntil(() -> start.findText("Web page") != null, 30_000));
            WebView web = find(start.activity.getWindow().getDecorView(), WebView.class);
            assertNotNull(web);
            assertTrue("page loaded", start.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 10_000));
            // The page comes from the server at start.host.
            assertEquals("http://" + start.host + "/page.html", shadowOf(web).getLastLoadedUrl());

            // The page posts a message through the bridge object it sees as "parent".
            Object bridge = shadowOf(web).getJavascriptInterface("parent");
            // getDeclaredMethod with setAccessible reaches postMessage whatever the bridge class's
            // visibility. Its two strings are the message and the sender's origin.
            Method post = bridge.getClass().getDeclaredMethod("postMessage", String.class, String.class);
            post.setAccessible(true);
            // The message is a JSON request, and the origin is the server's address.
            post.invoke(bridge, "{\"event\":\"Promise\",\"action\":\"RetrieveGeoMicroFenceData\"}", "http://" + start.host);
            assertTrue("reply evaluated", start.idleUntil(() -> shadowOf(web).getLastEvaluatedJavascript() != null, 10_000));
            String reply = shadowOf(web).getLastEvaluatedJavascript();
            // The reply echoes the request's event and action, and the page receives it through
            // window.postMessage.
            assertTrue(reply, reply.startsWith("window.postMessage(JSON.stringify({\"event\":\"Promise\",\"action\":\"RetrieveGeoMicroFenceData\""));
            assertTrue(reply, reply.contains("\"hasLocationEnabled\":true"));

            // A report from the page in which one field is null is sent without that field.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                    "calreren:?report=%7B%22gone%22%3Anull%2C%22shown%22%3A%22page%20report%22%7D"));
            // On timeout, start.requests() lists what the server received.
            assertTrue(start.requests(), start.idleUntil(() -> start.reported("page report"), 30_000));

            // A link to http://back navigates back instead of loading.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://back"));
            assertTrue("back to the start scene:\n" + start.screen(),
                    start.idleUntil(() -> start.findText("Devices") != null, 30_000));
        }
    }

    /**
     * The back link leads to the scene below the page on the navigation stack, also after a
     * return to the page from a later scene (which leaves that later scene off the stack).
     */
    @Test
    public void backLinkLeadsBelowThePageAfterAReturnToIt() throws Exception {
        // Goes start scene, web page, other scene, web page again, so the back link must skip the
        // other scene.
        try (AppStart start = launch()) {
            assertTrue(start.idleUntil(() -> start.findText("Open web") != null, 30_000));
            assertTrue(start.tap("Open web"));
            assertTrue(start.idleUntil(() -> start.findText("Other page") != null, 30_000));
            assertTrue(start.tap("Other page"));
            assertTrue(start.idleUntil(() -> start.findText("Web again") != null, 30_000));
            assertTrue(start.tap("Web again"));
            assertTrue(start.idleUntil(() -> start.findText("Web page") != null, 30_000));

            WebView web = find(start.activity.getWindow().getDecorView(), WebView.class);
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://back"));
            assertTrue("back to the start scene:\n" + start.screen(),
                    start.idleUntil(() -> start.findText("Devices") != null, 30_000));
        }
    }

    /** The content folder copied, with a startup reply that names the media at the server's address. */
    private AppStart launch() throws Exception {
        // The folder must be a copy, since the hook rewrites its startup.json.
        Path content = temp.newFolder("content").toPath();
        AppStart.copyContent("content-devices", content.toFile());
        return AppStart.launch(content.toFile(), (host, application) -> {
            try {
                Path startup = content.resolve("startup.json");
                // Each value is a JSON string that itself holds a JSON object from file name to
                // URL, hence the doubled escaping. Inserted after the file's first brace, the two
                // become its first fields.
                String media = "{\n  \"videos\": \"{\\\"movie.mp4\\\":\\\"http://" + host + "/media/movie.mp4\\\"}\",\n"
                        + "  \"audios\": \"{\\\"chime.mp3\\\":\\\"http://" + host + "/media/chime.mp3\\\"}\",";
                // "\\{" matches the first literal brace. quoteReplacement keeps the backslashes in
                // the text from being read as replacement escapes.
                Files.writeString(startup, Files.readString(startup).replaceFirst("\\{", java.util.regex.Matcher.quoteReplacement(media)));
            } catch (IOException e) {
                // The hook cannot throw checked exceptions, so an IO failure is rethrown
                // unchecked.
                throw new UncheckedIOException(e);
            }
        });
    }

    private static byte[] served(String path) throws Exception {
        // Reads the resource from the classpath under /content-devices/. Converting the URL to a
        // File needs the resource to be a plain file, not a jar entry.
        URL url = MediaJobsTest.class.getResource("/content-devices/" + path);
        return Files.readAllBytes(new File(url.toURI()).toPath());
    }

    /** The sound pool of the shown scene's audio player, once play_audio has made one. */
    private static SoundPool soundPool(AppStart start) {
        // The scene's audio player has no player until play_audio makes one, and null here tells
        // the polling caller to keep waiting.
        Object player = ((JGOApplication) start.activity.getApplication()).getJgoSDKDelegate().getSingletons()
                .sceneRoot.currentScene.getAudioPlayer().getPlayer();
        if (player == null) {
            return null;
        }
        try {
            // The private field must be named "soundPool". A missing or unreadable field fails the
            // test as an AssertionError.
            Field field = player.getClass().getDeclaredField("soundPool");
            field.setAccessible(true);
            return (SoundPool) field.get(player);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Checks the view itself before its children, depth first, so the first match in tree order
     * wins. Returns null when none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
