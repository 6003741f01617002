/*
 * Launches the app on content-rules and taps buttons that each run an action with a different kind
 * of argument. After each tap it waits until the "Arg: ..." text shows the value that argument
 * produced. Every expected text differs from the one shown before it, so each wait can only pass
 * once the latest tap has taken effect.
 */
package app.action;

import static org.junit.Assert.assertTrue;

import java.io.File;

import launch.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * How an action reads its argument tokens (BoxAction's readers, scene 13000): a "^" token is
 * evaluated in any position (here the variable's name), a plain token is taken as it is (a
 * number too), and a missing or unparsable argument reads as nothing (the variable then shows its
 * default again).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ActionArgumentRulesTest {
    @Test
    public void argumentTokensAreReadByPosition() throws Exception {
        File content = AppStart.content("content-rules");
        // try-with-resources closes the AppStart when the test ends, whether it passes or fails.
        try (AppStart start = AppStart.launch(content)) {
            // The screen dump is the failure message, so a timeout shows what was on screen. The
            // first wait allows 30 s for launch, and later waits allow 20 s.
            assertTrue("scene:\n" + start.screen(), start.idleUntil(() -> start.findText("Arg: start") != null, 30_000));

            assertTrue(start.tap("Named"));
            assertTrue("name from an expression:\n" + start.screen(), start.idleUntil(() -> start.findText("Arg: named") != null, 20_000));
            assertTrue(start.tap("Number"));
            assertTrue("a number token:\n" + start.screen(), start.idleUntil(() -> start.findText("Arg: 7") != null, 20_000));
            // The broken expression must bring the text back to "start", which shows that an
            // unparsable token reads as nothing.
            assertTrue(start.tap("Broken"));
            assertTrue("an expression that does not parse:\n" + start.screen(), start.idleUntil(() -> start.findText("Arg: start") != null, 20_000));
            // Moves the text away from "start" again, so the return to "start" after Missing can
            // only come from the missing argument and not from the earlier Broken step.
            assertTrue(start.tap("Number"));
            assertTrue(start.idleUntil(() -> start.findText("Arg: 7") != null, 20_000));
            assertTrue(start.tap("Missing"));
            assertTrue("a missing value:\n" + start.screen(), start.idleUntil(() -> start.findText("Arg: start") != null, 20_000));
        }
    }
}
