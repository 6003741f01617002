/*
 * Launches the app on content-navigation and drives navigation by tapping texts, checking the
 * screen and how often each scene was fetched. fetches counts /v2/scene requests per scene id,
 * which tells a scene served from the cache from one fetched from the server. started and
 * tapAndSee wrap the launch and the tap-and-wait steps so each test starts from a fully shown
 * start scene.
 */
package app.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import contentserver.ContentServer;
import launch.AppStart;

import java.io.File;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Locale;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * J7 navigation from the app's start (content-navigation): include and parent replacement, navigate
 * back, refresh scene, exit, the scene cache, prefetch and the reload of an expired scene.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NavigationJobsTest {
    private static File content() throws URISyntaxException {
        return AppStart.content("content-navigation");
    }

    /** How often the server was asked for the scene. */
    private static long fetches(AppStart start, String sceneId) {
        // A count that does not grow after a visit means the scene came from the cache.
        return start.server.received("/v2/scene").stream()
                .filter(request -> sceneId.equals(request.fields.get("sceneId"))).count();
    }

    /**
     * Waits for the included part, so a test begins only after the start scene and its include are
     * shown. The caller closes the returned AppStart.
     */
    private static AppStart started() throws Exception {
        AppStart start = AppStart.launch(content());
        assertTrue("start scene:\n" + start.screen(),
                start.idleUntil(() -> start.findText("Included part") != null, 30_000));
        return start;
    }

    /**
     * Both the tap and the wait fail with the screen dump as the message.
     */
    private static void tapAndSee(AppStart start, String tap, String text) {
        assertTrue("tapped " + tap + ":\n" + start.screen(), start.tap(tap));
        assertTrue(text + " on screen:\n" + start.screen(),
                start.idleUntil(() -> start.findText(text) != null, 30_000));
    }

    @Test
    public void replaceIncludeShowsTheSceneInTheNamedIncludeBox() throws Exception {
        try (AppStart start = started()) {
            tapAndSee(start, "Swap include", "Swapped in");
            // Checked at once, since the page around is already shown when the swapped content
            // appears.
            assertTrue("the page around stays", start.findText("Nav start") != null);
        }
    }

    @Test
    public void replaceParentSceneReplacesTheIncludeHoldingIt() throws Exception {
        try (AppStart start = started()) {
            tapAndSee(start, "Replace my parent", "Parent replaced");
            assertTrue("the page around stays", start.findText("Nav start") != null);
        }
    }

    @Test
    public void navigateBackReturnsToThePreviousScene() throws Exception {
        try (AppStart start = started()) {
            tapAndSee(start, "Go next", "Second page");
            tapAndSee(start, "Go back", "Nav start");
        }
    }

    @Test
    public void aSceneShownAgainIsNotFetchedAgain() throws Exception {
        try (AppStart start = started()) {
            tapAndSee(start, "Go next", "Second page");
            tapAndSee(start, "Home", "Nav start");
            // 9000 is fetched at launch only; going Home shows it from the cache.
            assertEquals(start.requests(), 1, fetches(start, "9000"));
        }
    }

    @Test
    public void scenesAPressNamesArePrefetched() throws Exception {
        try (AppStart start = started()) {
            // 9001 is fetched without ever being visited, because a button on the start scene
            // names it.
            assertTrue(start.requests(), start.idleUntil(() -> fetches(start, "9001") == 1, 30_000));
        }
    }

    @Test
    public void refreshSceneFetchesItAgainOnTheNextVisit() throws Exception {
        try (AppStart start = started()) {
            // Waits for the prefetch first, so the later count of 2 can only come from the
            // refresh.
            assertTrue(start.requests(), start.idleUntil(() -> fetches(start, "9001") == 1, 30_000));
            assertTrue(start.tap("Refresh next"));
            tapAndSee(start, "Go next", "Second page");
            // The second request comes on the visit after Refresh next, not on the tap itself.
            assertTrue(start.requests(), start.idleUntil(() -> fetches(start, "9001") == 2, 30_000));
        }
    }

    /** A scene the server does not have: the shown scene stays, and the loader leaves it. */
    @Test
    public void aMissingSceneLeavesNoLoader() throws Exception {
        try (AppStart start = started()) {
            assertTrue(start.tap("Go missing"));
            // Waits until the missing scene has been requested, then lets the app settle before
            // looking for a loader.
            assertTrue(start.requests(), start.idleUntil(() -> fetches(start, "9099") > 0, 30_000));
            start.idleUntilSettled(1_000, 10_000);
            // A "LoadingIndicatorLayout WxH" line in the dump would mean a loader is still shown;
            // (?s) lets .* span lines.
            assertFalse("loader shown:\n" + start.screen(), start.screen().matches("(?s).*LoadingIndicatorLayout \\d+x\\d+\n.*"));
            assertTrue(start.findText("Nav start") != null);
        }
    }

    @Test
    public void anExpiredSceneIsFetchedAgain() throws Exception {
        try (AppStart start = started()) {
            tapAndSee(start, "Go short", "Short lived");
            // Counted after the first visit, so any later request shows the reload.
            long before = fetches(start, "9005");
            ShadowSystemClock.advanceBy(Duration.ofSeconds(11)); // past scene 9005's ttl of 10 s
            // No tap follows the clock change, so the app starts the reload by itself once the
            // scene's time is past.
            assertTrue(start.requests(), start.idleUntil(() -> fetches(start, "9005") > before, 30_000));
            assertTrue(start.screen(), start.idleUntil(() -> start.findText("Short lived") != null, 10_000));
        }
    }

    /**
     * The startup reply's sceneTimestamps: after a restart, a stored scene the server changed
     * since (a later last_modified) is fetched again; one it did not change is not.
     */
    @Test
    public void aSceneChangedOnTheServerIsFetchedAgainAfterARestart() throws Exception {
        // Works on a copy, so editing startup.json leaves the shared content unchanged for the
        // other tests.
        File copy = AppStart.copyContent("content-navigation", Files.createTempDirectory("content-navigation").toFile());
        try (AppStart start = AppStart.launch(copy)) {
            assertTrue(start.idleUntil(() -> start.findText("Included part") != null, 30_000));
            File startup = new File(copy, "startup.json");
            String reply = new String(Files.readAllBytes(startup.toPath()), StandardCharsets.UTF_8);
            // Replacing the first "{" inserts sceneTimestamps as the reply's first key. 9000 gets
            // the larger value and 9002 the smaller, and the assertions below show that only 9000
            // counts as changed.
            Files.write(startup.toPath(), reply.replaceFirst("\\{", "{\"sceneTimestamps\": {\"9000\": 1800000000, \"9002\": 1700000000},")
                    .getBytes(StandardCharsets.UTF_8));

            // The restarted app reads the edited reply on its next startup.
            AppStart again = start.restart();
            // A second fetch of 9000 means the stored copy was not used.
            assertTrue(again.requests(), again.idleUntil(() -> fetches(again, "9000") == 2, 30_000));
            assertTrue(again.idleUntil(() -> again.findText("Included part") != null, 30_000));
            again.idleUntil(() -> false, 5_000); // the expiration monitor's pass over the shown scenes
            // 9002 keeps its single fetch, because its timestamp did not mark it as changed.
            assertEquals(again.requests(), 1, fetches(again, "9002"));
        }
    }

    @Test
    public void exitFinishesTheActivity() throws Exception {
        try (AppStart start = started()) {
            assertTrue(start.tap("Exit app"));
            // isFinishing turns true once the exit action has finished the activity.
            assertTrue(start.screen(), start.idleUntil(start.activity::isFinishing, 30_000));
        }
    }

    /** Under a default locale whose capital of i is dotted, an action's name still finds its type. */
    @Test
    public void actionsRunUnderATurkishDefaultLocale() throws Exception {
        // The default locale is saved here and restored in finally, so later tests in the same JVM
        // keep theirs.
        Locale before = Locale.getDefault();
        // Upper-casing with the Turkish locale turns "i" into a dotted capital, so a name
        // upper-cased under the default locale would change.
        Locale.setDefault(new Locale("tr", "TR"));
        try (AppStart start = started()) {
            // The activity finishing shows that the exit action's name still resolved to its type
            // under tr-TR.
            assertTrue(start.tap("Exit app"));
            assertTrue(start.screen(), start.idleUntil(start.activity::isFinishing, 30_000));
        } finally {
            Locale.setDefault(before);
        }
    }
}
