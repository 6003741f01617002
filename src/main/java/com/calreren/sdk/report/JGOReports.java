/*
 * Filters and publishes analytics reports, and times how long scenes stay shown. Each public
 * logging method fills in a level and a scene, taking the top of SceneStack when none is given,
 * then calls enqueueReport. enqueueReport drops reports while paused and debug events outside
 * server debug mode, then publishes a ReportParams on a Subject that subscribers watch through
 * reportEvents. Two separate timers share the TimeSource: onSceneChanged measures the main scene
 * between changes, and startTimedScene with endTimedScene measures one extra scene. Both report a
 * SCENE_VIEW_TIME event with a duration entry in seconds.
 */
package com.calreren.sdk.report;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.parsers.JGOJsonSerialization;

import location.LocationFix;
import app.runtime.SceneStack;
import app.runtime.TimeSource;
import app.dialog.SessionState;
import app.dialog.SettingsAccessor;
import app.box.layout.SceneTarget;
import app.data.convert.NumberFormatter;
import app.data.convert.Observable;
import app.core.engine.util.Subject;
import app.data.convert.TimeProvider;
import app.shared.text.outline.StringBuilders;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JGOReports {
    /**
     * Empty holder; the methods use the two static level fields below.
     */
    public static final Companion Companion = new Companion(null);
    public static final Level infoLevel = Level.INFO;
    public static final Level errorLevel = Level.ERROR;
    public final JGOJsonSerialization json;
    /**
     * While true, enqueueReport drops every report, debug or not; nothing is queued for later.
     */
    public boolean paused;
    public final SessionState contentSettings;
    public final SceneStack sceneStack;
    /**
     * reportSubject and reportEvents hold the same object: publishing goes through the Subject
     * type, and subscribers get only the Observable view.
     */
    public final Subject<ReportParams> reportSubject;
    public final Observable<ReportParams> reportEvents;
    public final TimeSource timeSource;
    public final SettingsAccessor serverSettings;
    /**
     * Scene shown since currentSceneStart, in milliseconds from timeSource. It is null until the
     * first change and after a change to null.
     */
    public SceneTarget currentScene;
    public long currentSceneStart;
    /**
     * Scene timed by startTimedScene, kept apart from currentScene so both timers run at once;
     * endTimedScene clears it and resets its start to 0.
     */
    public SceneTarget timedScene;
    public long timedSceneStart;

    /**
     * One report as published to subscribers; level and event must be non-null, while the scene,
     * description and entries may be null. equals and hashCode cover all five fields, so two
     * reports with the same values are equal.
     */
    public static final /* data */ class ReportParams {
        public final Level level;
        public final JGOReportEventType event;
        public final SceneTarget sceneData;
        public final String description;
        public final Map<String, String> optionalEntries;

        public ReportParams(Level level, JGOReportEventType event, SceneTarget sceneData, String description, Map<String, String> optionalEntries) {
            Intrinsics.checkNotNullParameter(level, "level");
            Intrinsics.checkNotNullParameter(event, "event");
            this.level = level;
            this.event = event;
            this.sceneData = sceneData;
            this.description = description;
            this.optionalEntries = optionalEntries;

        }

        public final Level component1() {
            return this.level;
        }

        public final JGOReportEventType component2() {
            return this.event;
        }

        public final SceneTarget component3() {
            return this.sceneData;
        }

        public final String component4() {
            return this.description;
        }

        public final Map<String, String> component5() {
            return this.optionalEntries;
        }

        @Override
        public boolean equals(Object variable) {
            if (this == variable) return true;
            if (!(variable instanceof ReportParams)) return false;
            ReportParams other = (ReportParams) variable;
            return Intrinsics.areEqual(this.level, other.level)
                    && Intrinsics.areEqual(this.event, other.event)
                    && Intrinsics.areEqual(this.sceneData, other.sceneData)
                    && Intrinsics.areEqual(this.description, other.description)
                    && Intrinsics.areEqual(this.optionalEntries, other.optionalEntries);
        }

        @Override
        public int hashCode() {
            int result;
            // Combines the five fields in declaration order with multiplier 31, with null counting
            // as 0.
            result = this.level != null ? this.level.hashCode() : 0;
            result = result * 31 + (this.event != null ? this.event.hashCode() : 0);
            result = result * 31 + (this.sceneData != null ? this.sceneData.hashCode() : 0);
            result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
            return result * 31 + (this.optionalEntries != null ? this.optionalEntries.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder sb = StringBuilders.create("ReportParams(level=").append(this.level).append(", event=").append(this.event).append(", sceneData=").append(this.sceneData).append(", description=");
            sb.append(this.description).append(", optionalEntries=").append(this.optionalEntries).append(")");
            return sb.toString();
        }
    }

    public enum Level {
        INFO,
        ERROR
    }

    public JGOReports(JGOLogger logger, TimeSource timeSource, SettingsAccessor serverSettings, SessionState contentSettings, SceneStack sceneStack, JGOJsonSerialization json, TimeProvider threads) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(timeSource, "timeSource");
        Intrinsics.checkNotNullParameter(serverSettings, "serverSettings");
        Intrinsics.checkNotNullParameter(contentSettings, "contentSettings");
        Intrinsics.checkNotNullParameter(sceneStack, "sceneStack");
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(threads, "threads");
        this.timeSource = timeSource;
        this.serverSettings = serverSettings;
        this.contentSettings = contentSettings;
        this.sceneStack = sceneStack;
        this.json = json;
        Subject<ReportParams> subject = new Subject<>(threads.getBegin());
        this.reportSubject = subject;
        this.reportEvents = subject;
    }

    /**
     * Filters run in order: paused first, then the debug checks, so a paused instance drops
     * everything even in debug mode. A null level or event is not checked here but throws in the
     * ReportParams constructor.
     */
    public final void enqueueReport(Level level, JGOReportEventType event, SceneTarget sceneData, String description, Map<String, String> optionalEntries) {
        if (this.paused) {
            return;
        }
        // Debug events are only sent when the server settings allow them; beacon info is never sent.
        if (event.isDebugEvent()) {
            if (!this.serverSettings.isDebug()) {
                return;
            }
            if (event == JGOReportEventType.DEBUG_BEACON_INFO) {
                return;
            }
        }
        this.reportSubject.publish(new ReportParams(level, event, sceneData, description, optionalEntries));
    }

    /**
     * Reports at error level against whatever sceneStack.peek() returns at call time, with no
     * extra entries.
     */
    public final void error(JGOReportEventType event, String description) {
        Intrinsics.checkNotNullParameter(event, "event");
        enqueueReport(errorLevel, event, this.sceneStack.peek(), description, null);
    }

    /**
     * Unlike info and error, the scene is passed in rather than taken from the stack.
     */
    public final void logSceneEvent(JGOReportEventType event, SceneTarget data, String description, Map<String, String> optionalEntries) {
        Intrinsics.checkNotNullParameter(event, "event");
        enqueueReport(infoLevel, event, data, description, optionalEntries);
    }

    /** An info-level report with extra entries for the given scene, as logSceneEvent does. */
    public final void logWithEntries(JGOReportEventType event, SceneTarget data, String description, Map<String, String> optionalEntries) {
        logSceneEvent(event, data, description, optionalEntries);
    }

    public final void info(JGOReportEventType event, String description) {
        Intrinsics.checkNotNullParameter(event, "event");
        enqueueReport(infoLevel, event, this.sceneStack.peek(), description, null);
    }

    /**
     * Like info, but forwards optionalEntries, which may be null.
     */
    public final void infoWithEntries(JGOReportEventType event, String description, Map<String, String> optionalEntries) {
        Intrinsics.checkNotNullParameter(event, "event");
        enqueueReport(infoLevel, event, this.sceneStack.peek(), description, optionalEntries);
    }

    /** An info-level report for the scene on top of the stack, as info does. */
    public final void record(JGOReportEventType event, String description) {
        info(event, description);
    }

    /** An info-level report for the scene on top of the stack, as info does. */
    public final void report(JGOReportEventType event, String description) {
        info(event, description);
    }

    /** An info-level report with extra entries for the scene on top of the stack. */
    public final void report(JGOReportEventType event, String description, Map<String, String> optionalEntries) {
        infoWithEntries(event, description, optionalEntries);
    }

    /**
     * The report of a debug event; enqueueReport sends it only while the server settings allow
     * debug reports.
     */
    public final void reportDebug(JGOReportEventType event, String description) {
        info(event, description);
    }

    /**
     * Builds one text line: a prefix chosen by isBackground, an arrow, and latitude and longitude
     * with six decimals. It then adds the provider through appendWithSeparator, the accuracy, the
     * fix timestamp after age=, and isValid=true in every message, and sends the line as an
     * info-level LOCATION report.
     */
    public final void logLocation(LocationFix location, boolean isBackground) {
        Intrinsics.checkNotNullParameter(location, "location");
        StringBuilder sb = new StringBuilder();
        sb.append(isBackground ? "[fg]" : "[bg]");
        sb.append("->");
        NumberFormatter formatter = NumberFormatter.instance;
        sb.append(formatter.formatFixed(location.latitude, 6));
        sb.append(',');
        sb.append(formatter.formatFixed(location.longitude, 6));
        sb.append(',');
        StringBuilders.appendWithSeparator(sb, location.provider, ',', "acc= ");
        sb.append(location.accuracy).append(',').append("age= ");
        sb.append(location.timestamp).append(',').append("isValid=");
        sb.append(true);
        info(JGOReportEventType.LOCATION, sb.toString());
    }

    /**
     * A scene equal to the current one is ignored and keeps its original start time, so repeated
     * calls with the same scene do not split its view time.
     */
    public final void onSceneChanged(SceneTarget newScene) {
        if (Intrinsics.areEqual(newScene, this.currentScene)) {
            return;
        }
        SceneTarget oldScene = this.currentScene;
        if (oldScene != null) {
            boolean noDeviceId;
            CharSequence id = this.contentSettings.getAppId();
            // With no app id from contentSettings the view-time report is skipped, but the scene
            // and its start time are still updated below.
            noDeviceId = (id == null || id.length() == 0) ? true : false;

            if (!noDeviceId) {
                // The difference in milliseconds is divided by 1000.0f. For a start at 10000 and a
                // current time of 13456, duration is 3.456 seconds, sent with two decimals in the
                // entry and one in the message.
                float duration = (this.timeSource.currentTimeMillis() - this.currentSceneStart) / 1000.0f;
                Map<String, String> entries = new HashMap<String, String>();
                NumberFormatter formatter = NumberFormatter.instance;
                entries.put("duration", formatter.formatFixed(duration, 2));
                StringBuilder msg = new StringBuilder("view ");
                msg.append(oldScene);
                msg.append(" in ");
                msg.append(formatter.formatFixed(duration, 1));
                msg.append(" secs");
                logSceneEvent(JGOReportEventType.SCENE_VIEW_TIME, oldScene, msg.toString(), entries);
            }
        }
        // With newScene null no scene is timed, so the next change reports nothing for the gap.
        this.currentScene = newScene;
        this.currentSceneStart = this.timeSource.currentTimeMillis();
    }

    /**
     * onSceneChanged under the name the main activity calls on pause: with null, the shown scene's
     * view time is reported and no scene counts as shown until the next change.
     */
    public final void setListener(SceneTarget scene) {
        onSceneChanged(scene);
    }

    /**
     * Starts timing the view of a scene shown beside the root (the tray's); endTimedScene reports
     * it.
     */
    public final void startTimedScene(SceneTarget scene) {
        // A timed scene already running is replaced without being reported, and its elapsed time
        // is lost.
        this.timedScene = scene;
        this.timedSceneStart = this.timeSource.currentTimeMillis();
    }

    /**
     * Reports the timed scene's view time the same way onSceneChanged does, then resets the timer
     * so a second call reports nothing. Unlike onSceneChanged, it does not check the app id.
     */
    public final void endTimedScene() {
        SceneTarget scene = this.timedScene;
        if (scene != null) {
            float duration = (this.timeSource.currentTimeMillis() - this.timedSceneStart) / 1000.0f;
            Map<String, String> entries = new HashMap<String, String>();
            NumberFormatter formatter = NumberFormatter.instance;
            entries.put("duration", formatter.formatFixed(duration, 2));
            StringBuilder msg = new StringBuilder("view ");
            msg.append(scene);
            msg.append(" in ");
            msg.append(formatter.formatFixed(duration, 1));
            msg.append(" secs");
            logSceneEvent(JGOReportEventType.SCENE_VIEW_TIME, scene, msg.toString(), entries);
        }
        this.timedScene = null;
        this.timedSceneStart = 0L;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
