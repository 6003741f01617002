/*
 * Launches the expressions content and checks expression-driven texts in two ways: through the
 * rendered scene, and by calling the running app's evaluator directly. The first test reads the
 * texts, taps "Add" and "Storm", and polls until the dependent texts change. The second takes the
 * evaluator and the error reporter's client from the SDK container and compares what parse and
 * evaluate give with strict off and on. Each test launches its own AppStart and closes it with
 * try-with-resources.
 */
package app.scene.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.box.layout.ValueType2;
import app.runtime.AppContainer;
import app.runtime.SdkDelegate;
import com.bugsnag.android.Event;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.parsers.JGOExpressionContext;

import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import launch.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * J4 beyond a concatenation: scene 9500's texts use JavaScript's operator precedence, comparison,
 * logic, nested ternaries, unary operators, string/number coercion, registered functions, scene,
 * environment and global lookups and a sibling's attribute; a tap that sets a variable from an
 * expression re-evaluates the texts that read it, and the sibling that reads those.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ExpressionJobsTest {
    private static File content() throws Exception {
        return AppStart.content("content-expressions");
    }

    @Test
    public void expressionTextsComputeAndFollowWhatTheyRead() throws Exception {
        try (AppStart start = AppStart.launch(content())) {
            assertTrue("scene:\n" + start.screen(), start.idleUntil(() -> start.findText("Look: Ada,calm,true,Expr,android") != null, 30_000));
            // findText is checked here without waiting, so each of these must already be shown
            // once the Look text is.
            for (String text : new String[] {
                    "Arith: 7,3,3.5,2,-6,31,15", "Concat: 12,3x,5,12.0", "Cmp: true,false,true,false,true,true",
                    "Logic: true,true,false,3", "Few: 1", "Fn: 3,4,2,3,true,a+b,6", "Doubled: 3", "Echo: Doubled: 3",
                    "Negate: NaN"}) {
                assertTrue(text + " in:\n" + start.screen(), start.findText(text) != null);
            }
            // The texts that fail to parse ("'Broken: ' +") and to evaluate ("5 % 0") show nothing.
            List<String> shown = texts(start);
            // indexOf relies on the order shownTexts returns, with the two failing texts right
            // after Echo; the loop above proved Echo is present, so the index is never -1.
            int echo = shown.indexOf("Echo: Doubled: 3");
            assertEquals(Arrays.asList("", ""), shown.subList(echo + 1, echo + 3));

            assertTrue(start.tap("Add"));
            // Doubled goes from 3 to 7 here and to 11 after the second Add, 4 per Add; Echo
            // changing with it shows the re-evaluation reaches the sibling that reads Doubled.
            assertTrue("after one add:\n" + start.screen(), start.idleUntil(() -> start.findText("Some: 3") != null
                    && start.findText("Echo: Doubled: 7") != null, 30_000));
            assertTrue(start.tap("Add"));
            // Storm replaces calm in the Look text, which is checked in the same wait as the
            // second Add's results.
            assertTrue(start.tap("Storm"));
            assertTrue("after two adds and storm:\n" + start.screen(), start.idleUntil(() -> start.findText("Many: 5") != null
                    && start.findText("Echo: Doubled: 11") != null
                    && start.findText("Look: Ada,storm,true,Expr,android") != null, 30_000));
        }
    }

    /**
     * What the app's evaluator does with an expression that fails: one that does not parse gives
     * no expression and is reported; one that fails to evaluate gives null (the mask the app's
     * attributes pass leaves strict off), and with strict on the failure is thrown instead, also
     * when the visitor itself reports it (negating a string).
     */
    @Test
    public void failingExpressionsGiveNullUnlessStrict() throws Exception {
        try (AppStart start = AppStart.launch(content())) {
            assertTrue(start.idleUntil(() -> start.findText("Add") != null, 30_000));
            AppContainer sdk = SdkDelegate.Companion.getComponents();
            ExpressionEvaluator evaluator = sdk.commandRouter;
            // The event count taken before parsing lets the test require exactly one new report
            // for the failed parse.
            List<Event> before = ((app.bugsnag.ErrorReportObserver) sdk.logger.getErrorObserver()).client.getEvents();

            assertNull(evaluator.parse("^1 + (2"));
            List<Event> after = ((app.bugsnag.ErrorReportObserver) sdk.logger.getErrorObserver()).client.getEvents();
            assertEquals(before.size() + 1, after.size());
            // The reported message quotes the expression without its leading "^", inside double
            // braces.
            assertTrue(after.get(after.size() - 1).getOriginalError().getMessage().startsWith("Couldn't parse {{ 1 + (2 }}"));

            // A context holding only the current scene's root box with key NONE serves the
            // scene.vars lookup below.
            JGOExpressionContext context = new JGOExpressionContext(Collections.singletonList(
                    new Pair<>(sdk.sceneRoot.currentScene.rootBox, JGONodeAttributeKey.NONE)));
            // Parsed once and reused for both the lenient and the strict evaluation.
            ExpressionEvaluator.ParsedExpression remainder = evaluator.parse("^scene.vars.count % 0");
            assertNull(ExpressionEvaluator.ParsedExpression.evaluate(remainder, context, ValueType2.AnyType.instance, false, 4));
            // Negating a string gives NaN, not null, with strict off; assertEquals compares boxed
            // Doubles, and Double.equals treats NaN as equal to NaN.
            assertEquals(Double.NaN, ExpressionEvaluator.ParsedExpression.evaluate(
                    evaluator.parse("-'x'"), context, ValueType2.AnyType.instance, false, 4));
            // With strict on, the same remainder throws, its cause being the ArithmeticException
            // from the modulo by zero.
            assertThrowsCause(ArithmeticException.class, () -> ExpressionEvaluator.ParsedExpression.evaluate(
                    remainder, context, ValueType2.AnyType.instance, true, 0));
            assertThrowsCause(IllegalArgumentException.class, () -> ExpressionEvaluator.ParsedExpression.evaluate(
                    evaluator.parse("-'x'"), context, ValueType2.AnyType.instance, true, 0));
        }
    }

    /**
     * Passes only when the evaluation throws a RuntimeException whose message starts "Couldn't
     * evaluate" and whose cause is of the given class; fail throws an AssertionError, which is an
     * Error, so the catch never swallows it.
     */
    private static void assertThrowsCause(Class<? extends Throwable> cause, Runnable evaluation) {
        try {
            evaluation.run();
            fail("no exception");
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Couldn't evaluate"));
            assertTrue(String.valueOf(e.getCause()), cause.isInstance(e.getCause()));
        }
    }

    /**
     * Reads each shown TextView's text in the order shownTexts gives, which the Echo index above
     * depends on.
     */
    private static List<String> texts(AppStart start) {
        List<String> texts = new ArrayList<>();
        for (TextView view : start.shownTexts()) {
            texts.add(view.getText().toString());
        }
        return texts;
    }
}
