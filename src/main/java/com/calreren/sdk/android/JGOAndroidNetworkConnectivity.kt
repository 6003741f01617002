/*
 * Watches connectivity broadcasts and turns each change into a JGONetworkInfo record, which is
 * kept as the latest value and published on an event flow. It also serves carrier details and a
 * wifi hardware address through the NetworkConfig methods. The receiver is registered during
 * construction with the application context, so a record exists only after the first broadcast
 * arrives. The address is read by readMacAddress, cached under a lock and read again while empty.
 * The carrier string is computed once, on first use.
 */
package com.calreren.sdk.android

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import app.scene.NetworkConfig
import app.data.convert.EventFlow
import com.calreren.sdk.network.JGONetworkInfo
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

class JGOAndroidNetworkConnectivity(private val appContext: Application) : NetworkConfig {
    /**
     * Receives every record the receiver builds, in the order broadcasts are handled.
     */
    private val networkInfoSubject = EventFlow<JGONetworkInfo>()
    /**
     * Latest published record, read by getNetworkInfo and compared against on the next broadcast;
     * null until the first one.
     */
    private var lastNetworkInfo: JGONetworkInfo? = null
    /**
     * Cached result of readMacAddress, read and written only inside synchronized in getUserAgent.
     */
    private var macAddress: String? = null

    /**
     * Computed on first access only: "name/countryIso/operator" when the telephony service reports
     * an operator name, otherwise an empty string, including when the service is absent.
     */
    private val carrierInfo: String by lazy {
        (appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.let {
            if (!it.networkOperatorName.isNullOrEmpty()) {
                "${it.networkOperatorName}/${it.networkCountryIso}/${it.networkOperator}"
            } else {
                ""
            }
        } ?: ""
    }

    init {
        appContext.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val mgr = context.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager

                val networkInfo = mgr.activeNetworkInfo
                val lastInfo = lastNetworkInfo
                // A record is built when none exists yet, when there is no active network, or when
                // the string forms differ; otherwise the broadcast is dropped.
                if (lastInfo == null
                    || networkInfo == null
                    || lastInfo.toString() != networkInfo.toString()
                ) {
                    // Connected means only that an active network exists, whatever its state.
                    val isConnected = networkInfo != null
                    // Mapped from the active network's state; no active network yields
                    // UNAVAILABLE.
                    val wifiStatus = when (networkInfo?.state) {
                        NetworkInfo.State.CONNECTED -> JGONetworkInfo.WifiStatus.CONNECTED
                        NetworkInfo.State.CONNECTING -> JGONetworkInfo.WifiStatus.CONNECTING
                        NetworkInfo.State.DISCONNECTED -> JGONetworkInfo.WifiStatus.NOT_CONNECTED
                        NetworkInfo.State.SUSPENDED,
                        NetworkInfo.State.DISCONNECTING,
                        NetworkInfo.State.UNKNOWN,
                        null -> JGONetworkInfo.WifiStatus.UNAVAILABLE
                    }

                    // SSID and IP are read in separate try blocks, so a failure in one still lets
                    // the other be filled; a failure leaves that value null.
                    var ssid: String? = null
                    try {
                        val wifiMgr = (context.getSystemService(Context.WIFI_SERVICE) as? WifiManager)
                        val wifiInfo = wifiMgr?.connectionInfo
                        ssid = wifiInfo?.ssid
                    } catch (e: Exception) {
                    }

                    var ip: String? = null
                    try {
                        val wifiMgr = (context.getSystemService(Context.WIFI_SERVICE) as? WifiManager)
                        val wifiInfo = wifiMgr?.connectionInfo
                        val intIP = wifiInfo?.ipAddress
                        if (intIP != null) {
                            ip = String.format(
                                Locale.US,
                                "%d.%d.%d.%d",
                                (intIP and 0xff),
                                (intIP shr 8 and 0xff),
                                (intIP shr 16 and 0xff),
                                (intIP shr 24 and 0xff)
                            )
                        }
                    } catch (e: Exception) {
                    }
                    val networkInfoUpdate = JGONetworkInfo(
                        isConnected = isConnected,
                        wifiStatus = wifiStatus,
                        ssid = ssid,
                        ip = ip
                    )
                    lastNetworkInfo = networkInfoUpdate
                    networkInfoSubject.publish(networkInfoUpdate)
                }
            }
        }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /**
     * Returns the carrier string, which is empty when no operator name is available.
     */
    override fun getBaseUrl(): String =
        carrierInfo

    override fun getUserAgent(): String?
        {
            // A null or blank cache triggers a new read, so a failed read is retried on the next
            // call.
            synchronized(this) {
                if (macAddress.isNullOrBlank()) {
                    macAddress = readMacAddress(appContext)
                }
                return macAddress
            }
        }

    /**
     * Null until the first broadcast has been handled.
     */
    override fun getNetworkInfo(): JGONetworkInfo? =
        lastNetworkInfo

    companion object {
        /** The device's hardware identifier: its wifi MAC address, or null when none can be read. */
        fun getDeviceIdentifier(context: Context): String? = readMacAddress(context)

        /**
         * Any exception gives null, and an empty reported address falls through and is returned as
         * it is.
         */
        fun readMacAddress(context: Context): String? {
            try {
                val wifiMgr =
                    (context.getSystemService(Context.WIFI_SERVICE) as? WifiManager)
                val wifiInfo = wifiMgr?.connectionInfo
                val result = wifiInfo?.macAddress
                if (result != null && result.isNotEmpty()) {
                    // A placeholder address was reported; read the wlan0 hardware address instead
                    if (result.equals("02:00:00:00:00:00", true) || result.startsWith("00:00:00")) {
                        // Only an interface named wlan0 counts; if none exists, or it has no
                        // hardware address, the result is null.
                        val all = Collections.list(NetworkInterface.getNetworkInterfaces())
                        for (nif in all) {
                            if (nif.name.equals("wlan0", true)) {
                                val macBytes = nif.hardwareAddress ?: break
                                val res1 = StringBuilder()
                                for (b in macBytes) {
                                    // Each byte becomes two lowercase hex digits and a colon, and
                                    // the trailing colon is then removed, so six bytes give text
                                    // like "aa:bb:cc:dd:ee:ff".
                                    res1.append(String.format(Locale.US, "%02x:", b))
                                }

                                if (res1.isNotEmpty()) {
                                    res1.deleteCharAt(res1.length - 1)
                                }
                                return res1.toString()
                            }
                        }
                        return null
                    }
                }
                return result
            } catch (t: Exception) {
                return null
            }
        }
    }
}
