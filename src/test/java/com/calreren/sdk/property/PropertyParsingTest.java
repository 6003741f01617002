/*
 * Pins the parsing rules of PropertyCode and JGOProperty with plain JUnit and no Android runtime.
 * Blank codes or API keys are refused, string config values become flags, a theme and colours with
 * fallbacks, and the two-argument constructor fills in every default.
 */
package com.calreren.sdk.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.data.convert.Color2;
import com.calreren.sdk.ui.StatusBarTheme;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import property.PropertyCode;

/** The PropertyCode and JGOProperty parsing rules. */
public class PropertyParsingTest {
    @Test
    public void blankCodeOrKeyIsRefused() {
        // Whitespace counts as blank, so a code of two spaces is refused like an empty one.
        assertThrows(IllegalArgumentException.class, () -> new PropertyCode("  "));
        Map<String, String> noKey = new HashMap<>();
        // A missing apiKey and a blank one are both refused.
        assertThrows(IllegalArgumentException.class, () -> new JGOProperty("acme", noKey));
        Map<String, String> blankKey = new HashMap<>();
        blankKey.put("apiKey", " ");
        assertThrows(IllegalArgumentException.class, () -> new JGOProperty("acme", blankKey));
    }

    @Test
    public void configFlagsThemeAndColours() {
        Map<String, String> config = new HashMap<>();
        config.put("apiKey", "k1");
        // Upper-case "TRUE" still sets the flag, while "yes" below does not.
        config.put("isPreviewApp", "TRUE");
        config.put("supportBeacon", "yes");
        config.put("splashLoaderBar", "not a colour");
        config.put("splashLoaderBackground", "#112233");
        // The theme name matches regardless of case: "Dark" gives StatusBarTheme.DARK.
        config.put("splashStatusBarTheme", "Dark");
        config.put("overrideSmsKeyword", " ");
        JGOProperty property = new JGOProperty("acme", config);
        assertTrue(property.previewApp);
        // Only a case-insensitive "true" is true.
        assertFalse(property.beaconEnabled);
        // usbEnabled is never set in this config and reads false by default.
        assertFalse(property.usbEnabled);
        assertEquals(StatusBarTheme.DARK, property.splashStatusBarTheme);
        // An unparsable bar colour falls back to the default; a valid background is kept.
        assertEquals(new Color2("#0067c0"), property.splashLoaderBar);
        assertEquals(new Color2("#112233"), property.splashLoaderBackground);
        // A blank keyword and a missing scheme fall back to the property code.
        assertEquals("acme", property.smsKeyword);
        assertEquals("acme", property.scheme);
    }

    @Test
    public void codeAndKeyConstructorTakesEveryDefault() {
        JGOProperty property = new JGOProperty("test", "key");
        assertEquals(new PropertyCode("test"), property.propertyCode);
        assertEquals(new Color2("#0067c0"), property.splashLoaderBar);
        assertEquals(new Color2("#939393"), property.splashLoaderBackground);
        // With no splashStatusBarTheme given, the theme stays null rather than taking a default.
        assertNull(property.splashStatusBarTheme);
        assertFalse(property.previewApp);
    }
}
