/*
 * Launches the app once with AppStart and prints what it shows, for manual runs through JUnit. It
 * waits for the first scene request, then for the screen to settle, and prints the view tree and
 * the received requests. It repeats this for each text listed in start.tap.
 */
package launch;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLog;

/**
 * README's start command: the app's Application and JGOMainActivity under Robolectric against the
 * content server stand-in, printing the screen (the view tree with texts) and the requests the
 * server received. Not a test; it asserts nothing.
 *
 *   mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 *
 * Options (system properties): -Dstart.content=DIR (a content folder; default: the example in
 * src/test/resources/content), -Dstart.tap="Next scene,Back to the start" (texts to tap in turn,
 * printing the screen after each), -Dstart.wait=SECONDS (how long to wait for each screen, 20),
 * -Dstart.log=true (the log on standard output).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StartApp {
    @Test
    public void run() throws Exception {
        // An empty value selects the example content.
        String dir = System.getProperty("start.content", "");
        File content = dir.isEmpty() ? AppStart.exampleContent() : new File(dir);
        // start.wait is in seconds; a non-numeric value throws NumberFormatException before
        // anything starts.
        long wait = Long.parseLong(System.getProperty("start.wait", "20")) * 1000;
        // Boolean.getBoolean is true only when the system property equals "true", ignoring case.
        if (Boolean.getBoolean("start.log")) {
            // The app's log (logcat) on standard output.
            ShadowLog.stream = System.out;
        }
        try (AppStart start = AppStart.launch(content)) {
            System.out.println("content server on " + start.host + ", content " + content);
            // The start scene is asked for after the startup reply; it shows when the screen has
            // stopped changing (scene rendered, server variables arrived).
            start.idleUntil(() -> !start.server.received("/v2/scene").isEmpty(), wait);
            // Two seconds of unchanged screen count as settled.
            start.idleUntilSettled(2000, wait);
            print(start, "start");
            for (String text : System.getProperty("start.tap", "").split(",")) {
                // Blank entries, such as the one split gives for an empty start.tap, are skipped.
                if (text.trim().isEmpty()) {
                    continue;
                }
                // The screen before the tap lets the wait below tell when the tap changed
                // anything.
                String before = start.screen();
                boolean tapped = start.tap(text.trim());
                System.out.println(tapped ? "tapped \"" + text.trim() + "\"" : "no shown text \"" + text.trim() + "\" to tap");
                if (tapped) {
                    start.idleUntil(() -> !start.screen().equals(before), wait);
                    // Once the screen has begun to change, one second without change marks the new
                    // screen as finished.
                    start.idleUntilSettled(1000, wait);
                }
                print(start, "after tapping \"" + text.trim() + "\"");
            }
        }
    }

    private static void print(AppStart start, String when) {
        System.out.println("==== screen (" + when + ")");
        System.out.print(start.screen());
        System.out.println("==== requests received");
        System.out.print(start.requests());
    }
}
