/*
 * Builds the settings database for one property code. It picks between a plain SharedPreferences
 * file named after the code plus "-JGOSettings" and, on API 23 and up, an
 * EncryptedSharedPreferences file with a "secure-" prefix, keyed by an AES256-GCM master key. The
 * encrypted file wins only when the plain one is empty and the encrypted one has at least ten
 * entries, and the plain file is then deleted or emptied. Values from the shared "JGOSettings"
 * file are then migrated into the chosen store, which is wrapped in a
 * JGOSharedPreferencesSettingsDatabase.
 */
package app.dialog;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import app.data.convert.PrefsHelper;
import property.PropertyCode;

import com.calreren.sdk.android.JGOSharedPreferencesSettingsDatabase;
import com.calreren.sdk.infra.JGOLogger;

import java.security.KeyStoreException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SettingsDatabaseFactory implements PreferenceStoreFactory {
    public static final Companion Companion = new Companion(null);
    public final Application appContext;
    public final JGOLogger logger;

    public SettingsDatabaseFactory(Application appContext, JGOLogger logger) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.appContext = appContext;
        this.logger = logger;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @NotNull
    @Override
    public PreferenceStore forProperty(@NotNull PropertyCode propertyCode) {
        try {
            Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
            // Uses the property code's string form; a code printing as ABC gives "ABC-JGOSettings"
            // and the encrypted "secure-ABC-JGOSettings".
            String prefsName = propertyCode + "-JGOSettings";
            int sdkInt = Build.VERSION.SDK_INT;
            SharedPreferences encryptedPrefs;
            // Below API 23 no encrypted store is created, so the plain file is always used.
            if (sdkInt < 23) {
                encryptedPrefs = null;
            } else {
                try {
                    encryptedPrefs = EncryptedSharedPreferences.create(
                            "secure-" + prefsName, MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), this.appContext,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                } catch (KeyStoreException e) {
                    // The checked KeyStoreException reaches the outer Throwable catch and leaves
                    // the method unchanged through rethrow.
                    throw e;
                }
            }

            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences plainPrefs = this.appContext.getSharedPreferences(prefsName, 0);
            Intrinsics.checkNotNullExpressionValue(plainPrefs, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
            SharedPreferences preferences = plainPrefs;
            if (encryptedPrefs != null) {
                // The encrypted store is taken only while the plain one is empty and the encrypted one holds
                // at least 10 entries; then the plain file is removed
                boolean useEncrypted = false;
                try {
                    // For example, an empty plain file with 9 encrypted entries keeps the plain
                    // file. If reading either store throws SecurityException, the error is logged
                    // and the plain file is kept.
                    useEncrypted = plainPrefs.getAll().isEmpty() && encryptedPrefs.getAll().size() >= 10;
                } catch (SecurityException e) {
                    this.logger.report(e, JGOLogger.ReportedError.Severity.ERROR);
                }
                if (useEncrypted) {
                    // deleteSharedPreferences exists only from API 24; older devices clear the
                    // file's contents instead.
                    if (sdkInt >= 24) {
                        this.appContext.deleteSharedPreferences(prefsName);
                    } else {
                        SharedPreferences oldPrefs = this.appContext.getSharedPreferences(prefsName, 0);
                        Intrinsics.checkNotNullExpressionValue(oldPrefs, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                        if (!oldPrefs.getAll().isEmpty()) {
                            oldPrefs.edit().clear().apply();
                        }
                    }
                    preferences = encryptedPrefs;
                }
            }

            // Carries the shared "JGOSettings" values over into the store chosen above
            SharedPreferences legacyPrefs = this.appContext.getSharedPreferences("JGOSettings", 0);
            Intrinsics.checkNotNullExpressionValue(legacyPrefs, "appContext.getSharedPref\u2026ME, Context.MODE_PRIVATE)");
            PrefsHelper.migratePrefs(legacyPrefs, preferences);
            // The store chosen above, plain or encrypted, becomes the backing for the database
            // returned to the caller.
            return new JGOSharedPreferencesSettingsDatabase(this.appContext, preferences);
        } catch (Throwable undeclared) {
            // rethrow never returns; writing it as a throw expression lets the compiler accept
            // that the method ends here.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, propagates without
        // being declared.
        throw (T) thrown;
    }
}
