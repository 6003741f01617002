/*
 * Turns each error reported by the logger into a Bugsnag notification. It maps the logger's
 * severity to a Bugsnag severity and attaches a BugsnagEventEnricher, which reads this observer's
 * property and application back to add metadata.
 */
package app.bugsnag;

import com.bugsnag.android.Severity;
import com.calreren.app.JGOApplication;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.property.JGOProperty;
import com.calreren.sdk.util.Observer;

import com.bugsnag.android.Client;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

/**
 * Sends reported errors to Bugsnag with a severity matching the error's level
 */
public final class ErrorReportObserver implements Observer {

    public final JGOProperty property;
    public final JGOApplication application;
    public final Client client;

    public ErrorReportObserver(JGOApplication application, Client client, JGOProperty property) {
        this.application = application;
        this.client = client;
        this.property = property;
    }

    @Override
    public void observe(Object data1) {
        JGOLogger.ReportedError error = (JGOLogger.ReportedError) data1;
        Intrinsics.checkNotNullParameter(error, "data");
        final Severity severity;
        // Maps by ordinal: 0 to ERROR, 1 to WARNING and 3 to INFO. Ordinal 2 returns without
        // notifying, and any other ordinal throws NoWhenBranchMatchedException.
        switch (error.getSeverity().ordinal()) {
            case 0:
                severity = Severity.ERROR;
                break;
            case 1:
                severity = Severity.WARNING;
                break;
            case 2:
                // this level is not reported
                return;
            case 3:
                severity = Severity.INFO;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Severity is always non-null on this path, so the enricher sets it rather than clearing
        // the entry.
        client.notify(error.getThrowable(), new BugsnagEventEnricher(this, severity));
    }
}
