/*
 * Base Application that builds the SDK delegate in init, registers itself as that delegate's event
 * observer and caches the delegate's scene stack. init must run before getJgoSDKDelegate is used,
 * including by observe's error path, because the delegate field stays null until then and the
 * getter throws. observe acts only on "jgo_get_data" events that carry data. It trims a fixed
 * wrapper off the payload and parses the rest as JSON, then drops any object that has an "error"
 * key. Otherwise it dispatches on the requested data type's ordinal to a handler that looks up the
 * matching field, and JSON failures go to the delegate's logger.
 */
package com.calreren.sdk.android;

import android.app.Application;

import app.actions.HttpConfigurator;
import property.PropertySwitchState;
import app.runtime.SceneStack;

import com.calreren.sdk.JGOSDKDataType;
import com.calreren.sdk.JGOSDKDelegate;
import com.calreren.sdk.JGOSDKEvent;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.util.Observer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

// This is the Android Application role

public abstract class JGOApplication extends Application implements Observer<JGOSDKEvent> {
    public static final JGOApplicationCompanion Companion = new JGOApplicationCompanion(null);
    private final static String TAG = JGOApplication.class.getSimpleName();

    private SceneStack sceneStack;

    public JGOApplication() { }

    public JGOSDKDelegate jgoSDKDelegate;

    /**
     * Returns the delegate set by init or by the setter. Before either has run it throws through
     * the Kotlin uninitialized-property helper, and the trailing throw is never reached.
     */
    public final JGOSDKDelegate getJgoSDKDelegate() {
        JGOSDKDelegate delegate = jgoSDKDelegate;

        if (delegate != null) {
            return delegate;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("jgoSDKDelegate");
            throw null;
        }
    }

    /**
     * Stays null until init copies the stack from the delegate's singletons, or until
     * setSceneStack is called.
     */
    public final SceneStack getSceneStack() {
        return sceneStack;
    }

    public final void init(
            PropertySwitchState appDesign,
            Observer<JGOLogger.ReportedError> errorObserver,
            Observer<JGOLogger.Breadcrumb> breadcrumbObserver,
            HttpConfigurator httpConfigurator
    ) {
        Intrinsics.checkNotNullParameter(appDesign, "app");
        JGOSDKDelegate delegate = new JGOSDKDelegate(
                this,
                appDesign,
                errorObserver,
                breadcrumbObserver,
                httpConfigurator
        );

        jgoSDKDelegate = delegate;
        // Registering here is what routes SDK events into observe below.
        delegate.addObserver(this);

        // Read only after jgoSDKDelegate is assigned, so this getter call cannot throw.
        sceneStack = jgoSDKDelegate.getSingletons().sceneStack;
    }

    public final void setJgoSDKDelegate(JGOSDKDelegate jgoSDKDelegate) {
        Intrinsics.checkNotNullParameter(jgoSDKDelegate, "<set-?>");
        this.jgoSDKDelegate = jgoSDKDelegate;
    }

    public final void setSceneStack(SceneStack sceneStack) {
        this.sceneStack = sceneStack;
    }

    @Override
    public void observe(JGOSDKEvent data) {
        // CalreRen has requested some data to the parent app
        Intrinsics.checkNotNullParameter(data, "data");
        // The type is matched ignoring case, and an event whose data is null is skipped.
        if (StringsKt.equals(data.getType(), "jgo_get_data", true) && data.getData() != null) {
            String json_str = data.getData();
            // Drops the first 15 and the last 2 characters, so a 20-character payload keeps
            // characters 15 to 17. A payload shorter than 17 characters makes substring throw
            // StringIndexOutOfBoundsException, which the JSONException handler below does not
            // catch.
            json_str = json_str.substring(15, (json_str.length() - 2));
            try {
                final JSONObject jobject = new JSONObject(json_str);
                // isDataValid returns false when the object has an "error" key, so such payloads
                // are ignored without being reported.
                if (!isDataValid(jobject)) {
                    return;
                }
                String requested_data_type = jobject.getString("requested_data_type");

                // Dispatch on the ordinal of the requested data type
                switch (JGOSDKDataType.Companion.fromJsonName(requested_data_type).ordinal()) {
                    case 1:
                        handleCalrerenData_ApiKey(jobject);
                        break;
                    case 2:
                        handleCalrerenData_DeviceToken(jobject);
                        break;
                    case 3:
                        handleCalrerenData_Location(jobject);
                        break;
                    case 4:
                        handleCalrerenData_PlayerInfo(jobject);
                        break;
                    case 5:
                        handleCalrerenData_SessionKey(jobject);
                        break;
                }
            }
            catch (JSONException exception) {
                // This goes through getJgoSDKDelegate, so it needs init to have run.
                getJgoSDKDelegate().getSingletons().logger.report(exception);
            }
        }
    }

    /**
     * Each handler only looks up its key or keys and keeps nothing. Its visible effect is a
     * JSONException when a key is absent, which observe reports.
     */
    private void handleCalrerenData_Location(JSONObject jobject) throws JSONException {
        jobject.getString(JGOSDKDataType.LOCATION.getJsonName());
        jobject.getString("location-extra");
    }

    private void handleCalrerenData_DeviceToken(JSONObject jobject) throws JSONException {
        jobject.getString(JGOSDKDataType.DEVICE_TOKEN.getJsonName());
    }

    private void handleCalrerenData_PlayerInfo(JSONObject jobject) throws JSONException {
        jobject.getString("playerid");
    }

    private void handleCalrerenData_ApiKey(JSONObject jobject) throws JSONException {
        jobject.getString(JGOSDKDataType.API_KEY.getJsonName());
    }

    private void handleCalrerenData_SessionKey(JSONObject jobject) throws JSONException {
        jobject.getString(JGOSDKDataType.SESSION_KEY.getJsonName());
    }

    /**
     * Returns true only when getString("error") throws, that is, when the key is absent. An
     * "error" key with any value makes the data invalid.
     */
    private boolean isDataValid(JSONObject jobject) {
        try {
            String error = jobject.getString("error");
            return false;
        } catch (JSONException exception) {
            return true;
        }
    }

    public static final class JGOApplicationCompanion {

        public JGOApplicationCompanion(DefaultConstructorMarker marker) {}
    }
}
