package com.calreren.sdk.infra;

/**
 * These constants are the permissions that hasPermission and requestPermission take.
 */
public enum JGOAppPermission
{
    CAMERA,
    LOCATION,
    NOTIFICATIONS,
    BLUETOOTH,
    /** Location access also while the app is in the background. */
    LOCATION_ALWAYS,
}
