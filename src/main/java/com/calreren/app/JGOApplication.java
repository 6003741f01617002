/*
 * Starts the SDK from the host app's Application. onCreate reads the shipped property with
 * loadProperty and wraps it as the only entry of a PropertySwitchState. It then passes that state
 * to init, together with error and breadcrumb observers that share one error-report Client.
 */
package com.calreren.app;

import android.content.res.Resources;

import app.bugsnag.BreadcrumbObserver;
import app.bugsnag.ErrorReportObserver;
import com.bugsnag.android.Client;
import com.calreren.sdk.R;
import com.calreren.sdk.property.JGOProperty;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import property.PropertySwitchState;

/**
 * The host app's Application: it starts the SDK with the property the app ships in its settings
 * resources (jgo_property_code and the "key=value" entries of jgo_property_config), reports errors
 * and breadcrumbs to the error reporter, and sets no HTTP configurator.
 */
public class JGOApplication extends com.calreren.sdk.android.JGOApplication {
    /** The value an integer setting of the error reports has when nothing set it. */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        JGOProperty property = loadProperty(getResources());
        PropertySwitchState app = new PropertySwitchState(property, Collections.singletonList(property), false);
        Client client = new Client();
        init(app, new ErrorReportObserver(this, client, property), new BreadcrumbObserver(client), null);
    }

    /** Reads the shipped property; an entry without "=" is skipped. */
    static JGOProperty loadProperty(Resources resources) {
        Map<String, String> config = new LinkedHashMap<>();
        for (String entry : resources.getStringArray(R.array.jgo_property_config)) {
            // Only the first '=' splits an entry, so a value may itself contain '='. For example,
            // " url = a=b " gives key "url" and value "a=b". An entry that begins with '=' has no
            // key and is skipped as well.
            int split = entry.indexOf('=');
            if (split > 0) {
                // A repeated key keeps its first position in the LinkedHashMap but takes the later
                // value.
                config.put(entry.substring(0, split).trim(), entry.substring(split + 1).trim());
            }
        }
        return new JGOProperty(resources.getString(R.string.jgo_property_code), config);
    }
}
