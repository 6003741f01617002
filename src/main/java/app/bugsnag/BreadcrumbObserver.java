/*
 * Receives logger breadcrumbs as untyped observer data and records each one on the Bugsnag client
 * with a breadcrumb type and a fixed label.
 */
package app.bugsnag;

import com.bugsnag.android.BreadcrumbType;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.util.Observer;

import com.bugsnag.android.Client;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards logger breadcrumbs to Bugsnag
 */
public final class BreadcrumbObserver implements Observer {

    public final Client client;

    public BreadcrumbObserver(Client client) {
        this.client = client;
    }

    @Override
    public void observe(Object data1) {
        // An argument that is not a Breadcrumb fails this cast before the null check runs.
        JGOLogger.Breadcrumb breadcrumb = (JGOLogger.Breadcrumb) data1;
        Intrinsics.checkNotNullParameter(breadcrumb, "data");
        BreadcrumbType type;
        String message;
        // Only the type with ordinal 0 maps to NAVIGATION with label "Navigate". Every other type
        // becomes MANUAL with label "Manual".
        if (breadcrumb.getType().ordinal() != 0) {
            type = BreadcrumbType.MANUAL;
            message = "Manual";
        } else {
            type = BreadcrumbType.NAVIGATION;
            message = "Navigate";
        }
        client.leaveBreadcrumb(message, (Map) breadcrumb.getData(), type);
    }
}
