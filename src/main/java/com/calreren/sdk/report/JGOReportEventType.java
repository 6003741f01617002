/*
 * Lists the kinds of report event, each with the label sent in reports and a flag marking
 * debug-only events. toString returns the label. APP_START through INFO call the four-argument
 * bridge with bit 2 set, so their flag is false. The DEBUG_ entries pass true directly, and
 * JGOReports drops those unless server settings allow debug.
 */
package com.calreren.sdk.report;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum JGOReportEventType {
    APP_START("start", false, 2, null),
    APP_STOP("stop", false, 2, null),
    APP_CRASH("crash", false, 2, null),
    SCENE_CHANGE("scene_change", false, 2, null),
    SCENE_VIEW_TIME("scene_view", false, 2, null),
    SCENE_LOAD_TIME("scene_load", false, 2, null),
    LIST_VIEW_TIME("list_view", false, 2, null),
    LOGIN("login", false, 2, null),
    LOGOUT("logout", false, 2, null),
    PUSH("push", false, 2, null),
    LOCATION("location", false, 2, null),
    BEACON_ENTER("beacon_enter", false, 2, null),
    BEACON_EXIT("beacon_exit", false, 2, null),
    BEACON_TRIGGER("beacon_trigger", false, 2, null),
    FENCE_ENTER("fence_enter", false, 2, null),
    FENCE_EXIT("fence_exit", false, 2, null),
    FENCE_TRIGGER("fence_trigger", false, 2, null),
    WEBVIEW("webview", false, 2, null),
    SCAN("scan", false, 2, null),
    MENU("menu", false, 2, null),
    MARK_CONTENT_READ("mark_content_read", false, 2, null),
    URL_SCHEME("url_scheme", false, 2, null),
    MAILTO("mailto", false, 2, null),
    TEL("tel", false, 2, null),
    SMS("sms", false, 2, null),
    HTTP("http", false, 2, null),
    MAP("map", false, 2, null),
    FACEBOOK_CONNECT("facebook_connect", false, 2, null),
    SHARE("share", false, 2, null),
    SHARE_FACEBOOK("facebook", false, 2, null),
    SHARE_TWITTER("twitter", false, 2, null),
    SHARE_EMAIL("email", false, 2, null),
    /**
     * Labels are not unique: SHARE_SMS shares sms with SMS, and DEBUG_GENERIC_ERROR shares error
     * with ERROR, so a label alone cannot tell them apart.
     */
    SHARE_SMS("sms", false, 2, null),
    UNITY("unity", false, 2, null),
    TAPCENTIVE("tapcentive", false, 2, null),
    USB("usb", false, 2, null),
    GT_BT_CON("gt_bt_connect", false, 2, null),
    GT_BT_DIS("gt_bt_disconnect", false, 2, null),
    GT_USB_CON("gt_usb_connect", false, 2, null),
    GT_USB_DIS("gt_usb_disconnect", false, 2, null),
    GT_WATCH_CON("gt_watch_connect", false, 2, null),
    GT_WATCH_DIS("gt_watch_disconnect", false, 2, null),
    IGT_BT_CON("igt_bt_connect", false, 2, null),
    IGT_BT_DIS("igt_bt_disconnect", false, 2, null),
    SG_BT_CON("sg_bt_connect", false, 2, null),
    SG_BT_DIS("sg_bt_disconnect", false, 2, null),
    ERROR("error", false, 2, null),
    INFO("info", false, 2, null),
    /**
     * From here on isDebugEvent is true; enqueueReport sends these only in server debug mode and
     * never sends DEBUG_BEACON_INFO.
     */
    DEBUG_GENERIC_INFO("other", true),
    DEBUG_GENERIC_ERROR("error", true),
    DEBUG_START_SCENE("start_scene", true),
    DEBUG_FORM("form", true),
    DEBUG_STARTUP("startup", true),
    DEBUG_UUID("uuid", true),
    DEBUG_LOCAL_SCENE_CHANGE("local_scene_change", true),
    DEBUG_LOCAL_SCENE_LOAD("local_scene_load", true),
    DEBUG_BEACON_INFO("beacon_info", true),
    DEBUG_LOCATION_INFO("location_info", true),
    DEBUG_FENCE_INFO("fence_info", true),
    DEBUG_UNITY_INFO("unity_info", true),
    DEBUG_MEMORY_ERROR("memory_error", true);

    private final String label;
    /**
     * Read by enqueueReport to decide whether the event needs server debug mode.
     */
    private final boolean isDebugEvent;

    JGOReportEventType(String label, boolean isDebugEvent) {
        this.label = label;
        this.isDebugEvent = isDebugEvent;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isDebugEvent() {
        return this.isDebugEvent;
    }

    @Override
    public String toString() {
        return this.label;
    }

    // Default-argument bridge: bit 2 of flags makes isDebugEvent default to false.
    JGOReportEventType(String label, boolean isDebugEvent, int flags, DefaultConstructorMarker marker) {
        this(label, (flags & 2) != 0 ? false : isDebugEvent);
    }
}
