package com.calreren.sdk.android

import com.calreren.sdk.network.JGONetworkInfo

// The forms in which the services' Android classes call members that exist under other names.

/** A network state built with named fields. */
fun JGONetworkInfo(
    isConnected: Boolean,
    wifiStatus: JGONetworkInfo.WifiStatus,
    ssid: String?,
    ip: String?
): JGONetworkInfo = com.calreren.sdk.network.JGONetworkInfo(isConnected, wifiStatus, ssid, ip)
