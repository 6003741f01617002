/*
 * Pairs the data-request builder given at construction with an EventFlow of SDK events created for
 * each hub, so code holding the hub reaches both; the container builds it from its
 * DataRequestBuilder.
 */
package app.runtime;

import app.data.convert.EventFlow;
import com.calreren.sdk.JGOSDKEvent;
import com.calreren.sdk.infra.JGOLogger;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EventHub {
    public final DataRequestBuilder dataRequests;
    public final EventFlow<JGOSDKEvent> events;
    public static final Companion Companion = new Companion(null);

    public EventHub(JGOLogger jgoLogger, DataRequestBuilder dataRequestBuilder) {
        this.dataRequests = dataRequestBuilder;
        this.events = new EventFlow<>();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
