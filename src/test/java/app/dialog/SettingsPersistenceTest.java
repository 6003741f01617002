/*
 * Builds AppSettings2 three times over the same application, writing through the first and reading
 * through later ones. A value therefore passes only if it was written to the stores on disk and
 * not just held in memory. The keystore is installed before each test so the application's
 * encrypted preferences can open.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidkeystore.AndroidKeyStoreStandIn;
import app.data.convert.Base64Codec2;
import app.platform.PrefsSettingsStore;
import app.platform.SystemClockSource;
import app.runtime.LogSink;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.property.JGOProperty;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.util.JGOLogLevel;

import java.util.Collections;

import org.junit.Before;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import property.PropertySwitchState;

/** J24: stored settings survive re-creation of the settings; clearing the session key clears it. */
@RunWith(RobolectricTestRunner.class)
// The keystore stand-in goes in before the manifest's Application opens the encrypted preferences.
@LazyApplication(LazyLoad.ON)
public class SettingsPersistenceTest {
    private Application app;
    /**
     * The sink reports itself disabled and ignores every message, so the database factory gets a
     * logger that produces no output.
     */
    private final JGOLogger logger = new JGOLogger(new LogSink() {
        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public void log(JGOLogLevel level, String subsystem, String message, Throwable ex) {
        }
    }, null, null);

    @Before
    public void keystore() {
        // Called before getApplication, the first thing in the test to ask for the application.
        AndroidKeyStoreStandIn.install();
        app = RuntimeEnvironment.getApplication();
    }

    /** The settings as the app builds them, over the stores on disk. */
    private AppSettings2 settings() {
        // Each call builds fresh objects over the same preferences and database, so only stored
        // data links one instance to the next.
        PropertySwitchState design = new PropertySwitchState(new JGOProperty("acme", "key"), Collections.emptyList(), false);
        JGOPropertyManager properties = new JGOPropertyManager(new PrefsSettingsStore(app), design);
        return new AppSettings2(new SystemClockSource(), properties, new SettingsDatabaseFactory(app, logger), new Base64Codec2(), false);
    }

    @Test
    public void sessionKeyAndPatronIdSurviveRecreationAndClearSessionClearsIt() {
        // Both values are written through one instance and read through a new one.
        AppSettings2 first = settings();
        first.setSessionKey("s-123");
        first.setPatronId("p-9");

        AppSettings2 second = settings();
        assertEquals("s-123", second.getSessionKey());
        assertEquals("p-9", second.getPatronId());

        // Clearing the session key leaves the patron id, as the third instance shows.
        second.clearSessionKey();
        AppSettings2 third = settings();
        assertNull(third.getSessionKey());
        assertEquals("p-9", third.getPatronId());
    }
}
