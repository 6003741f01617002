/*
 * Lists what can cause an action and maps each cause to the lowercase name used on the wire. A
 * static block fills sCauseTypeMappings once when the enum class initialises. Companion.toWireName
 * looks a cause up in that map, and the static toWireName delegates to it.
 */
package com.calreren.sdk.actiondata;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum JGOCauseType {
    
    /**
     * CT_UNKNOWN maps to "unknown", the same text toWireName returns when a lookup finds nothing.
     */
    CT_UNKNOWN,
    CT_APP_LAUNCH,
    CT_BUTTON_PRESS,
    CT_FORCE_UPGRADE,
    CT_ORIENTATION,
    CT_PREVIEW,
    CT_FORM,
    CT_PULL_TO_REFRESH,
    CT_PUSH,
    CT_SERVER,
    CT_SWIPE_LEFT,
    CT_SWIPE_RIGHT,
    CT_SHAKE,
    CT_TAPCENTIVE,
    CT_TIMER_FIRED,
    CT_TTL,
    CT_VOICE,
    CT_UNITY,
    CT_URL_SCHEME,
    CT_WEBVIEW,
    CT_NFC;

  public static final Companion Companion = new Companion(null);
    /**
     * Each of the 21 constants gets an entry. Most names drop the prefix and lowercase the rest,
     * but some are shortened: CT_APP_LAUNCH is "start", CT_PULL_TO_REFRESH is "pull" and
     * CT_TIMER_FIRED is "timer_fire".
     */
    private static final HashMap<JGOCauseType, String> sCauseTypeMappings = new HashMap<JGOCauseType, String>();

      static {
          sCauseTypeMappings.put(CT_APP_LAUNCH, "start");
          sCauseTypeMappings.put(CT_BUTTON_PRESS, "button_press");
          sCauseTypeMappings.put(CT_FORCE_UPGRADE, "force_upgrade");
          sCauseTypeMappings.put(CT_ORIENTATION, "orientation");
          sCauseTypeMappings.put(CT_PREVIEW, "preview");
          sCauseTypeMappings.put(CT_PULL_TO_REFRESH, "pull");
          sCauseTypeMappings.put(CT_PUSH, "push");
          sCauseTypeMappings.put(CT_SERVER, "server");
          sCauseTypeMappings.put(CT_FORM, "form");
          sCauseTypeMappings.put(CT_SWIPE_LEFT, "swipe_left");
          sCauseTypeMappings.put(CT_SWIPE_RIGHT, "swipe_right");
          sCauseTypeMappings.put(CT_SHAKE, "shake");
          sCauseTypeMappings.put(CT_TAPCENTIVE, "tapcentive");
          sCauseTypeMappings.put(CT_TIMER_FIRED, "timer_fire");
          sCauseTypeMappings.put(CT_TTL, "ttl");
          sCauseTypeMappings.put(CT_VOICE, "voice");
          sCauseTypeMappings.put(CT_UNITY, "unity");
          sCauseTypeMappings.put(CT_URL_SCHEME, "url_scheme");
          sCauseTypeMappings.put(CT_WEBVIEW, "webview");
          sCauseTypeMappings.put(CT_UNKNOWN, "unknown");
          sCauseTypeMappings.put(CT_NFC, "nfc");
      }


  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }


      /**
       * Any constant yields its mapped name, e.g. CT_SHAKE gives "shake"; a null cause has no
       * entry in the map, so it gives "unknown".
       */
      public final String toWireName(JGOCauseType causeType){
          String toStringValue = sCauseTypeMappings.get(causeType);
          return toStringValue != null ? toStringValue : "unknown";
      }

  }

  /** The wire name of [causeType] (Kotlin callers cannot reach the Java companion's member). */
  public static String toWireName(JGOCauseType causeType) {
      return Companion.toWireName(causeType);
  }
}
