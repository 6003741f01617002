/*
 * Unit checks, without the app running, of URL parameter parsing, truthiness, deep equality and
 * fixed-point formatting. Each assertion pins one case of the rule, so a change in any of these
 * helpers shows up here case by case.
 */
package app.data.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/** The value rules that expressions, deep links and reports rest on. */
public class ValueRulesTest {
    @Test
    public void urlParamsKeepFirstValueOfEachNonBlankKeyDecoded() {
        // "a%20b" decodes to "a b", a bare "flag" maps to "", and the second "scene" is ignored.
        // "=x" has a blank key and is dropped, and "+" in "1+2" stays a plus sign instead of
        // becoming a space.
        Map<String, String> params = UrlParams.parseUrlEncoded("scene=a%20b&flag&scene=second&=x&q=1+2");
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("scene", "a b");
        expected.put("flag", "");
        expected.put("q", "1+2");
        // Map equality ignores order, so only the key and value pairs are compared.
        assertEquals(expected, params);
        // Null input gives an empty map.
        assertTrue(UrlParams.parseUrlEncoded(null).isEmpty());
    }

    @Test
    public void truthiness() {
        // Blank text is neither true nor false: toBoolean gives null.
        assertNull(BooleanConverter.toBoolean("  "));
        assertFalse(BooleanConverter.isTruthy("0"));
        // "no" counts as truthy while "0" and "FALSE" do not.
        assertTrue(BooleanConverter.isTruthy("no"));
        assertFalse(BooleanConverter.isTruthy("FALSE"));
        // Even 0.000001 is not truthy, and an empty list and a zero DimensionValue are falsy too,
        // while any other object is truthy.
        assertFalse(BooleanConverter.isTruthy(0.000001));
        assertFalse(BooleanConverter.isTruthy(Collections.emptyList()));
        assertFalse(BooleanConverter.isTruthy(new DimensionValue(0)));
        assertTrue(BooleanConverter.isTruthy(new Object()));
    }

    @Test
    public void deepEqualsComparesTypeAndContent() {
        // Integer 1 and Long 1 are not equal, so the type is compared along with the value.
        assertFalse(ValueComparer.deepEquals(1, 1L));
        assertTrue(ValueComparer.deepEquals(Arrays.asList(1, "a"), Arrays.asList(1, "a")));
        assertFalse(ValueComparer.deepEquals(Arrays.asList(1, "a"), Arrays.asList(1, "b")));
        assertTrue(ValueComparer.deepEquals(Collections.singletonMap("k", Arrays.asList(2.5)),
                Collections.singletonMap("k", Arrays.asList(2.5))));
        // Maps with equal values but different keys differ.
        assertFalse(ValueComparer.deepEquals(Collections.singletonMap("k", 1), Collections.singletonMap("j", 1)));
    }

    @Test
    public void formatFixedPadsAndKeepsTheSign() {
        // Rounds to the given digits and pads with zeros: 0.05f gives "0.05", and -0.001f gives
        // "-0.00", keeping the minus sign of a value that rounds to zero.
        assertEquals("3.14", NumberFormatter.instance.formatFixed(3.14159f, 2));
        assertEquals("0.05", NumberFormatter.instance.formatFixed(0.05f, 2));
        assertEquals("-0.00", NumberFormatter.instance.formatFixed(-0.001f, 2));
        assertEquals("-2.50", NumberFormatter.instance.formatFixed(-2.5f, 2));
    }
}
