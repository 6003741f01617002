/*
 * Turns a scan result into a follow-up action. handleScanResult rewrites the handler's configured
 * token list with the scanned text, asks the context's action parser for an action and puts it on
 * the context's action queue. Subclasses choose how many leading tokens are dropped and which
 * token is the placeholder.
 */
package app.action;

import com.calreren.sdk.network.models.JGOActionModel;
import com.calreren.sdk.report.JGOReportEventType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Abstract base class for actions that are triggered by a scan result.
 */
public abstract class ScanActionHandler implements ScanProcessor {
    public final BoxAction params;

    public ScanActionHandler(BoxAction params) {
        this.params = params;
    }

    public final void handleScanResult(SdkContext context, String state) {
        if (state == null) return;
        context.report.info(JGOReportEventType.SCAN, "scanResult= " + state);
        ActionFactory actions = context.actionParser;
        List<?> tokens = this.params.model.tokens;
        // Skip the leading tokens, then put the scan result in place of the placeholder token
        List<?> newTokens = CollectionsKt.drop(tokens, getDropCount());
        List actionTokens = new ArrayList();
        Iterator<?> it = newTokens.iterator();
        while (it.hasNext()) {
            Object token = it.next();
            // The placeholder match ignores case. For example, tokens ["scan", "open", "$RESULT"]
            // with drop count 1 and placeholder "$result" give ["open", state]. Tokens that are
            // not strings pass through unchanged.
            if (token instanceof String && StringsKt.equals((String) token, getPlaceholder(), true)) {
                token = state;
            }
            if (token != null) {
                actionTokens.add(token);
            }
        }
        JGOActionModel actionModel = new JGOActionModel(actionTokens);
        ScanProcessor action = actions.createAction(this.params.box, actionModel, this.params.causeType);
        // When the parser yields no action, the scan result has still been logged, but nothing is
        // queued.
        if (action != null) {
            context.actionQueue.enqueueAction(action);
        }
    }

    public abstract String getPlaceholder();

    public abstract int getDropCount();
}
