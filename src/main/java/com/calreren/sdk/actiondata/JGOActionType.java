package com.calreren.sdk.actiondata;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Kinds of actions a box can trigger. Constants are grouped by area: scene, form, message, tray,
 * misc and integrations.
 */
public enum JGOActionType {

  /* SCENE: */
  /** action = replace root scene */
  REPLACE_ROOT_SCENE,
  
  /**
   * action = replace the parent scene
   */
  REPLACE_PARENT_SCENE,
  
  /**
   * action = replace an included scene
   */
  REPLACE_INCLUDE,
  
  /** replaces replicator contents */
  REPLACE_REPLICATOR,
  
  /** action = navigate back */
  NAVIGATE_BACK,
  
  
  /** action = refresh scene */
  REFRESH_SCENE,
  
  /** action = refresh variable */
  REFRESH_VARIABLE,
  
  /** action = set variable */
  SET_VARIABLE,
  
  /** action = set layer property */
  SET_LAYER_PROPERTY,

  /** action = logout */
  LOGOUT,

  /** action = mark content read */
  MARK_CONTENT_READ,

  
  /* FORM: */

  /** action = submit form */
  SUBMIT_FORM,
  
  /**
   * action = trigger a form submit
   */
  TRIGGER_SUBMIT,

  
  /* MESSAGE: */

  /** action = show spinner */
  SHOW_SPINNER,

  /**
   * action = show an error message
   */
  SHOW_ERROR_MESSAGE,
  
  /**
   * action = show a message
   */
  SHOW_MESSAGE,
  
  /** action = open http */
  HTTP,
  
  /** action = open tel */
  TEL,
  
  /** action = open email */
  EMAIL,
  
  /** action = open sms */
  SMS,
  
  /** action = open app */
  OPEN_APP,


  /** action = open map */
  MAP,
  
  /** action = connect to facebook */
  FACEBOOK_CONNECT,
  
  /** action = share */
  SHARE,
  

  /* TRAY: */
  
  /** action = initialize a tray */
  INIT_TRAY,

  /** action = toggle tray open or closed */
  TOGGLE_TRAY,

  /** action = close tray */
  CLOSE_TRAY,
  
  /** action = change tray payload */
  CHANGE_TRAY,
  
  /** action = prompt the system for services */
  PROMPT_FOR_SERVICES,
  
  /* Misc actions: */
  
  /** action = invoke native handler */
  INVOKE_HANDLER,
  
  /**
   * action = expando
   */
  EXPANDO,
  
  /** action = trigger animation */
  ANIMATE,
  
  /** action - start qr or barcode scanning */
  QR_SCAN,
  
  /**
   * action = start card scanning
   */
  CARD_SCAN,
  
  /** action = show unity view */
  UNITY,
  
  /** action = show cocos 2d view */
  COCOS2D,

  /**
   * action = pause calreren
   */
  PAUSE_CALREREN,
  
  /** action = select a dropdown item */
  SELECT_ITEM,
  
  /** action = pick a date */
  PICK_DATE,
  
  /**
   * action = add an event to the device calendar; handled by JGOADAddToCalendar
   */
  ADD_TO_CALENDAR,
  
  /**
   * action = maximize screen brightness
   */
  MAXIMIZE_BRIGHTNESS,
  
  /**
   * action = open settings
   */
  OPEN_SETTINGS,
  
  /**
   * action = exit
   */
  EXIT,
  
  /**
   * Each integration has paired actions, such as connect/disconnect or unlock/checkin; keep the
   * pairs next to each other.
   */
  GT_CONNECT,
  GT_DISCONNECT,
  
  IGT_CONNECT,
  IGT_DISCONNECT,
  
  KEYPR_INIT_KEY,
  KEYPR_UNLOCK,
  KEYPR_CHECKIN,
  KEYPR_CHECKOUT,
  KEYPR_EMAIL_FOLIO,
  OPENKEY_UNLOCK,
  
  SG_CONNECT,
  SG_DISCONNECT,
  MTS_CONNECT,
  MTS_DISCONNECT,

  BIOMETRIC_STORE_CREDENTIALS,
  BIOMETRIC_SUBMIT_CREDENTIALS,
  
  /**
   * action = change property
   */
  CHANGE_PROPERTY,
  
  PLAY_VIDEO,
  PLAY_AUDIO,

  /**
   * action = show a Medallia form
   */
  MEDALLIA_SHOW_FORM,
  
  /* Zaplox */
  ZAPLOX_REFRESH_RESERVATIONS,
  ZAPLOX_FIND_RESERVATION,
  ZAPLOX_CHECKIN,
  ZAPLOX_CHECKOUT,
  ZAPLOX_REFRESH_RESERVATION,
  ZAPLOX_UNLOCK,
  ZAPLOX_FOLIO,

  /**
   * action = show Zendesk chat
   */
  ZENDESK_SHOW_CHAT,


  /**
   * action = show a Meridian map
   */
  MERIDIAN_SHOW_MAP,

  /* AXS extensions */
  AXS_SHOW_TICKETS,

  /* OSS Licenses */
  OSS_LICENSES;

  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
