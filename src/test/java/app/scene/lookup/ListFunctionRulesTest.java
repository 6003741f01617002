/*
 * Evaluates list-function expressions with the running app's evaluator and compares the results
 * with expected values. Each expression builds a small JSON list inside itself with fetch, passes
 * it through filter, orderBy, distinct or the others, and reads it back with fetch paths or count.
 */
package app.scene.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.box.layout.ValueType2;
import app.runtime.AppContainer;
import app.runtime.SdkDelegate;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.parsers.JGOExpressionContext;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import kotlin.Pair;
import launch.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The list functions the expression language registers beside split, count and fetch: filter
 * (its operators, a key or the items themselves, an unknown operator), orderBy (by a key, a
 * blank key), concat, distinct, inflate and filterRead, through the running app's evaluator.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ListFunctionRulesTest {
    /**
     * Three items in order: n "b", a 3, k "x"; n "a", a 1, k "y"; n "c", a 2, k "x".
     */
    private static final String ITEMS =
            "fetch('{\"l\":[{\"n\":\"b\",\"a\":3,\"k\":\"x\"},{\"n\":\"a\",\"a\":1,\"k\":\"y\"},{\"n\":\"c\",\"a\":2,\"k\":\"x\"}]}', 'l')";

    @Test
    public void listFunctionsFilterOrderAndGroup() throws Exception {
        File content = AppStart.content("content-expressions");
        try (AppStart start = AppStart.launch(content)) {
            assertTrue(start.idleUntil(() -> start.findText("Add") != null, 30_000));
            AppContainer sdk = SdkDelegate.Companion.getComponents();
            ExpressionEvaluator evaluator = sdk.commandRouter;
            JGOExpressionContext context = new JGOExpressionContext(Collections.singletonList(
                    new Pair<>(sdk.sceneRoot.currentScene.rootBox, JGONodeAttributeKey.NONE)));
            // Prefixes "^" before parsing and evaluates with strict on, so a failing expression
            // throws instead of giving null.
            java.util.function.Function<String, Object> eval = text -> ExpressionEvaluator.ParsedExpression.evaluate(
                    evaluator.parse("^" + text), context, ValueType2.AnyType.instance, true, 0);

            // filter by a key with a relational operator, then orderBy that key's text.
            assertEquals(2.0, ((Number) eval.apply("count(filter(" + ITEMS + ", 'a', '>=', 2))")).doubleValue(), 0);
            // filter with a >= 2 keeps b (3) and c (2), and orderBy 'n' puts b before c; a path
            // such as '0.n' reads item 0's n.
            assertEquals("b,c", eval.apply("fetch(orderBy(filter(" + ITEMS + ", 'a', '>=', 2), 'n'), '0.n') + ','"
                    + " + fetch(orderBy(filter(" + ITEMS + ", 'a', '>=', 2), 'n'), '1.n')"));
            assertEquals("a,b,c", eval.apply("fetch(orderBy(" + ITEMS + ", 'n'), '0.n') + ',' + fetch(orderBy(" + ITEMS + ", 'n'), '1.n')"
                    + " + ',' + fetch(orderBy(" + ITEMS + ", 'n'), '2.n')"));
            // With a blank key the order stays as given, so item 0 is still b.
            assertEquals("b", eval.apply("fetch(orderBy(" + ITEMS + ", ''), '0.n')"));
            assertEquals("a", eval.apply("fetch(filter(" + ITEMS + ", 'n', '==', 'a'), '0.n')"));
            // Without a key the items themselves are tested.
            String words = "split('apple,Banana,avocado,cherry', ',')";
            assertEquals(Arrays.asList("apple", "avocado"), eval.apply("filter(" + words + ", undefined, 'startsWith', 'a')"));
            assertEquals(Arrays.asList("Banana"), eval.apply("filter(" + words + ", undefined, 'icontains', 'BAN')"));
            // 'in' against a list keeps the items in their source order, apple before cherry, not
            // in the order of the second list.
            assertEquals(Arrays.asList("apple", "cherry"), eval.apply("filter(" + words + ", undefined, 'in', split('cherry,apple', ','))"));
            // 'in' against a plain string keeps nothing, even though one item equals it.
            assertEquals(Collections.emptyList(), eval.apply("filter(" + words + ", undefined, 'in', 'apple')"));
            // 'like' keeps all four, cherry included though it has no "a", so this operator leaves
            // the list whole.
            assertEquals(Arrays.asList("apple", "Banana", "avocado", "cherry"), eval.apply("filter(" + words + ", undefined, 'like', 'a')"));
            // A non-list argument to concat is appended as one item.
            assertEquals(Arrays.asList("a", "b", "c"), eval.apply("concat(split('a,b', ','), 'c')"));
            assertEquals(2.0, ((Number) eval.apply("count(distinct(" + ITEMS + ", 'k'))")).doubleValue(), 0);
            // distinct by 'k' gives two groups, x holding b and c and y holding a; the first group
            // is the key seen first, and its members keep source order.
            assertEquals("b,c", eval.apply("fetch(distinct(" + ITEMS + ", 'k'), '0.0.n') + ',' + fetch(distinct(" + ITEMS + ", 'k'), '0.1.n')"));
            // inflate zips each row with the names given; a name whose plural holds a list reads the value as an index into it.
            String table = "fetch('{\"o\":{\"rows\":[[1,\"x\"]],\"names\":[\"A\",\"B\"]}}', 'o')";
            // The one row is [1, "x"]; "name" finds the list "names", so 1 picks "B", while the
            // table has no "labels" list, so "label" takes "x" as it is.
            assertEquals("B x", eval.apply("fetch(inflate(" + table + ", 'rows', 'name', 'label'), '0.name') + ' '"
                    + " + fetch(inflate(" + table + ", 'rows', 'name', 'label'), '0.label')"));
            // Two of the three items pass filterRead with false; only the count is checked.
            assertEquals(2.0, ((Number) eval.apply("count(filterRead(fetch('{\"l\":[{\"read\":true},{\"read\":false},{}]}', 'l'), false))")).doubleValue(), 0);
        }
    }
}
