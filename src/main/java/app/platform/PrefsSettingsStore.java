/*
 * Keeps the active property code and the list of property codes in preferences named
 * "JGOGlobalSettings", encrypted when possible. Writes use commit, so they reach storage before
 * the setter returns.
 */
package app.platform;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;

import app.dialog.PropertyCodeStore;

import app.data.convert.PrefsHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import property.PropertyCode;

import java.util.List;

public final class PrefsSettingsStore implements PropertyCodeStore {
    public static final Companion Companion = new Companion(null);
    public final SharedPreferences preferences;

    public PrefsSettingsStore(Application appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        SharedPreferences createEncryptedPrefs =
                PrefsHelper.createEncryptedPrefs(appContext, "JGOGlobalSettings");
        // When encrypted preferences are available, entries in the plain file of the same name are
        // moved into them. Otherwise the plain file is used directly.
        if (createEncryptedPrefs != null) {
            PrefsHelper.migratePrefs(
                    PrefsHelper.openPrefs(appContext, "JGOGlobalSettings"), createEncryptedPrefs);
        } else {
            createEncryptedPrefs = PrefsHelper.openPrefs(appContext, "JGOGlobalSettings");
        }

        this.preferences = createEncryptedPrefs;
    }

    @Override
    public PropertyCode getCurrentPropertyCode() {
        PropertyCode it;
        String string = this.preferences.getString("activePropertyCode", null);
        // Both a missing value and a blank one read as no current property code.
        if (string != null && !StringsKt.isBlank(string)) {
            it = new PropertyCode(string);
        } else {
            it = null;
        }
        return it;
    }

    @Override
    public List<String> getPropertyCodes() {
        String string = this.preferences.getString("supportedLocales", null);
        if (string != null && !string.isEmpty()) {
            // Splits on every comma with no limit: "a,b" gives ["a","b"], "a,,b" gives
            // ["a","","b"], and a code that contains a comma reads back as two entries.
            return StringsKt.split(string, new String[]{","}, false, 0);
        } else {
            return EmptyList.INSTANCE;
        }
    }

    @Override
    @SuppressLint({"ApplySharedPref"})
    public void setCurrentPropertyCode(PropertyCode propertyCode) {
        // A null code stores null, which SharedPreferences treats as removing the key, so the next
        // read returns null.
        this.preferences.edit().putString("activePropertyCode", propertyCode != null ? propertyCode.code : null).commit();
    }

    @Override
    @SuppressLint({"ApplySharedPref"})
    public void setPropertyCodes(List<String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Joins with "," and no limit (-1), so "..." never appears. An empty list stores "", which
        // reads back as an empty list.
        this.preferences.edit().putString("supportedLocales",
                CollectionsKt.joinToString(value, ",", "",
                        "", -1, "...",
                        null)).commit();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final char[] alphabet;

    static {
        char[] letters = "abcdefghijklmnopqrstuvwxyzABCDEFGJKLMNPRSTUVWXYZ0123456789".toCharArray();
        Intrinsics.checkNotNullExpressionValue(letters, "(this as java.lang.String).toCharArray()");
        alphabet = letters;
    }
}
