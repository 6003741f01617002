/*
 * Holds a snapshot of network state with value-based equality. The snapshot records whether any
 * network is present, the Wi-Fi status, and an optional Wi-Fi name and IP address.
 */
package com.calreren.sdk.network;

import kotlin.jvm.internal.Intrinsics;

public final class JGONetworkInfo {
    public final boolean hasNetwork;
    public final WifiStatus wifiStatus;
    public final String wifiSsid;
    public final String wifiIpAddress;

    public JGONetworkInfo(boolean hasNetwork, WifiStatus wifiStatus, String wifiSsid, String wifiIpAddress) {
        // Only wifiStatus is checked, so a null status fails right away. The name and IP address
        // may be null.
        Intrinsics.checkNotNullParameter(wifiStatus, "wifiStatus");

        this.hasNetwork = hasNetwork;
        this.wifiStatus = wifiStatus;
        this.wifiSsid = wifiSsid;
        this.wifiIpAddress = wifiIpAddress;
    }

    /** The Wi-Fi network's name, read as ssid. */
    public final String getSsid() {
        return this.wifiSsid;
    }

    /** The device's Wi-Fi IP address, read as ipWifi. */
    public final String getIpWifi() {
        return this.wifiIpAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof JGONetworkInfo) {
                JGONetworkInfo info = (JGONetworkInfo) o;
                // All four fields must match. Intrinsics.areEqual treats two nulls as equal, so
                // two snapshots with no name and no IP address still compare equal.
                if (this.hasNetwork == info.hasNetwork && Intrinsics.areEqual(this.wifiStatus, info.wifiStatus) && Intrinsics.areEqual(this.wifiSsid, info.wifiSsid) && Intrinsics.areEqual(this.wifiIpAddress, info.wifiIpAddress)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        boolean hasNetwork = this.hasNetwork;

        // Builds ((h*31 + status)*31 + ssid)*31 + ip, where h is 1 or 0 and each null field counts
        // as 0. For example, hasNetwork true with the other three fields null gives 31, then 961,
        // then 29791.
        int result = (hasNetwork ? 1 : 0) * 31;
        WifiStatus wifiStatus = this.wifiStatus;
        int fieldHash = 0;
        if (wifiStatus != null) {
            fieldHash = wifiStatus.hashCode();
        }

        result = (result + fieldHash) * 31;
        String text = this.wifiSsid;
        fieldHash = 0;
        if (text != null) {
            fieldHash = text.hashCode();
        }

        result = (result + fieldHash) * 31;
        text = this.wifiIpAddress;
        fieldHash = 0;
        if (text != null) {
            fieldHash = text.hashCode();
        }

        return result + fieldHash;
    }

    @Override
    public String toString() {
        return "JGONetworkInfo(hasNetwork=" + this.hasNetwork + ", wifiStatus=" + this.wifiStatus + ", wifiSsid=" + this.wifiSsid + ", wifiIpAddress=" + this.wifiIpAddress + ")";
    }

    /**
     * The Wi-Fi states a snapshot can report, from no Wi-Fi at all to a finished connection.
     */
    public static enum WifiStatus {
        UNAVAILABLE,
        NOT_CONNECTED,
        CONNECTING,
        CONNECTED;
    }
}
