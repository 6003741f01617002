/*
 * Sends an account number as bytes to a connected USB accessory, driven by app lifecycle
 * callbacks, a broadcast receiver and two observers. onViewCreated must run first, because it sets
 * usbManager, the permission PendingIntent and the receiver registration that onViewResumed,
 * requestPermission and writeAccountToCard rely on through non-null assertions. A resume opens the
 * first listed accessory or asks for permission, a granted-permission broadcast opens it, and a
 * pause or detach closes it. accessory, fileDescriptor and outputStream are set together by
 * openAccessory and cleared together by closeAccessory, while cardWritten limits writing to once
 * until something resets it.
 */
package com.calreren.sdk.android

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.ParcelFileDescriptor
import app.runtime.AppCycleObservable
import app.runtime.BaseAppCycleListener
import app.runtime.InteractionState
import app.runtime.SessionState
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.infra.JGOAndroidActivityInteractor
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.monitor.JGOVariableMonitor
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import java.io.FileOutputStream
import java.io.IOException

class JGOUsbAccessoryHandler(
    lifecycleEvents: AppCycleObservable,
    private val appDelegate: JGOAndroidActivityInteractor,
    private val logger: JGOLogger,
    private val propertyManager: JGOPropertyManager,
    private val report: JGOReports,
    private val environment: JGOVariableRepository,
    private val appInteractionState: InteractionState,
    private val variableMonitor: JGOVariableMonitor,
    private val session: SessionState
) : BaseAppCycleListener() {

    init {
        lifecycleEvents += this
        // Any change of the session's active state clears cardWritten, so the account is written
        // again on the next trigger.
        session.activeStateView.addObserver {
            this.cardWritten = false
            report.info(JGOReportEventType.GT_USB_DIS, "logged out")
        }
        // Only a pending "accountnumber" variable while the app has focus triggers a write.
        variableMonitor.pendingVariables.addObserver {
            if (it.name == "accountnumber" && appInteractionState.hasFocus) {
                writeAccountToCard()
            }
        }
    }

    private var usbManager: UsbManager? = null
    private var permissionIntent: PendingIntent? = null
    /**
     * Set while a permission request is in flight, so repeated resumes do not issue duplicate
     * requests. The permission broadcast clears it whether or not permission was granted.
     */
    private var permissionPending = false
    private var accessory: UsbAccessory? = null
    private var fileDescriptor: ParcelFileDescriptor? = null
    private var outputStream: FileOutputStream? = null
    /**
     * Guards writeAccountToCard so one connection gets the account once. Close, session change,
     * clearing app data and all views stopping reset it.
     */
    private var cardWritten = false

    /**
     * Makes a close that starts while another is running return at once, instead of closing the
     * descriptor twice.
     */
    private var closing = false

    override fun onViewCreated() {
        cardWritten = false
        val activity = appDelegate.activity!!
        usbManager = activity.getSystemService(Context.USB_SERVICE) as UsbManager
        // The explicit package keeps the broadcast inside this app. From Android S a PendingIntent
        // needs an explicit mutability flag, and a mutable one lets the system add the accessory
        // and grant extras that the receiver reads.
        permissionIntent = PendingIntent.getBroadcast(
            activity,
            0,
            Intent(ACTION_USB_PERMISSION).setPackage(activity.packageName),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0,
        )
        val filter = IntentFilter()
        filter.addAction(ACTION_USB_PERMISSION)
        filter.addAction(USB_ACCESSORY_DETACHED)
        activity.registerReceiver(usbAccessoryReceiver, filter)
    }

    override fun onClearAppData() { cardWritten = false }
    override fun onAppStarted() {}
    override fun onAllViewsStopped() { cardWritten = false }
    override fun onContentResumed() { writeAccountToCard() }

    /**
     * Only the first accessory in the list is considered. A null or empty list does nothing.
     */
    override fun onViewResumed() {
        val accessory: UsbAccessory? = usbManager!!
            .accessoryList
            ?.takeIf { it.isNotEmpty() }
            ?.get(0)

        if (accessory != null) {
            if (usbManager!!.hasPermission(accessory)) {
                openAccessory(accessory, "onResume()")
            } else {
                requestPermission(accessory)
            }
        }
    }

    override fun onViewPaused() {
        closeAccessory()
    }

    override fun onViewDestroyed() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is swallowed below.
            appDelegate.activity?.unregisterReceiver(usbAccessoryReceiver)
        } catch (ignore: IllegalArgumentException) {
            // USB broadcast receiver missing, nothing we can do here, we can safely ignore this.
        }
    }

    private fun requestPermission() {
        accessory?.let { requestPermission(it) }
    }

    private fun requestPermission(target: UsbAccessory) {
        // Locks the receiver object, the same monitor the permission handler holds, so checking
        // and setting the flag cannot interleave with the reply clearing it.
        synchronized(usbAccessoryReceiver) {
            if (!permissionPending) {
                usbManager!!.requestPermission(target, permissionIntent)
                permissionPending = true
            }
        }
    }

    @Synchronized private fun closeAccessory() {
        // cardWritten is cleared even when a close is already in progress. The finally block nulls
        // all three connection fields even if closing the descriptor throws.
        cardWritten = false
        if (closing) {
            return
        }
        closing = true
        try {
            fileDescriptor?.close()
        } catch (ex: IOException) {
            logger.logException(ex)
        } finally {
            outputStream = null
            fileDescriptor = null
            accessory = null
            closing = false
        }
    }

    @Synchronized
    fun openAccessory(accessory: UsbAccessory?, caller: String) {
        // If a connection is already open, a second open is ignored and the current stream is
        // kept.
        if (fileDescriptor != null && this.accessory != null) {
            return
        }
        try {
            // A failed open is logged and leaves fileDescriptor null, so the block below records
            // nothing.
            fileDescriptor = usbManager!!.openAccessory(accessory)
        } catch (ex: IllegalArgumentException) {
            logger.logException(ex)
        }

        // The accessory and the stream are recorded only once a descriptor exists, which keeps the
        // three fields consistent.
        fileDescriptor?.let {
            this.accessory = accessory
            val fd = it.fileDescriptor
            outputStream = FileOutputStream(fd)
        }
    }

    @Synchronized
    private fun writeAccountToCard() {
        val accessory = accessory
        // Nothing happens until an accessory is open. Permission is checked again and requested if
        // it is missing.
        if (accessory != null && fileDescriptor != null) {
            if (cardWritten) return
            if (!usbManager!!.hasPermission(accessory)) {
                requestPermission()
                return
            }
            val outputStream = outputStream ?: return

            val converter = environment.typeConverter
            val accountNumberVariable = environment.findVariable(ACCOUNT_NUMBER_VARIABLE)
            var accountNumber: String? = converter.toText(accountNumberVariable?.getValue())
            // Falls back to the stored unused value when the live variable is missing or empty.
            // With neither, nothing is written and cardWritten stays false, so a later trigger
            // retries.
            if (accountNumber.isNullOrEmpty()) {
                accountNumber = converter.toText(environment.loadUnusedVariable(ACCOUNT_NUMBER_VARIABLE))
            }
            if (accountNumber.isNullOrEmpty()) {
                return
            }

            // The property code picks a framing: the number is left-padded with zeros to 9
            // characters and wrapped. For example, "12345" becomes "%901000012345?" under "grkt"
            // and "%4001000012345?" under "jack". Other codes send the bare number, and longer
            // numbers are not truncated.
            when (propertyManager.activeProperty.propertyCode.value) {
                "grkt" -> {
                    accountNumber = "%901" + accountNumber.padStart(9, '0') + "?"
                }
                "jack" -> {
                    accountNumber = "%4001" + accountNumber.padStart(9, '0') + "?"
                }
            }

            // An IOException is swallowed and leaves cardWritten false, so the next trigger tries
            // again.
            try {
                val output = accountNumber.toByteArray(charset("UTF-8"))
                outputStream.write(output)
                outputStream.flush()
                cardWritten = true
                report.info(JGOReportEventType.GT_USB_CON, "written playerID to card successfully")
            } catch (ignored: IOException) {
            }
        }
    }

    private val usbAccessoryReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (ACTION_USB_PERMISSION == action) {
                // Here this is the receiver itself, the same lock that requestPermission uses.
                synchronized(this) {
                    val accessory = intent.getParcelableExtra<UsbAccessory>(UsbManager.EXTRA_ACCESSORY)
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        openAccessory(accessory, "permission_granted")
                    }
                    permissionPending = false
                }
            } else if (USB_ACCESSORY_ATTACHED == action) {
                val accessory = intent.getParcelableExtra<UsbAccessory>(UsbManager.EXTRA_ACCESSORY)
                openAccessory(accessory, "receiver_attached")
            } else if (USB_ACCESSORY_DETACHED == action) {
                val accessory = intent.getParcelableExtra<UsbAccessory>(UsbManager.EXTRA_ACCESSORY)
                // Only a detach of the accessory currently held closes the connection. Other
                // accessories are ignored.
                accessory?.let {
                    if (it == this@JGOUsbAccessoryHandler.accessory) {
                        closeAccessory()
                    }
                }
            }
        }
    }

    companion object {
        private const val USB_ACCESSORY_ATTACHED = "android.hardware.usb.action.USB_ACCESSORY_ATTACHED"
        private const val USB_ACCESSORY_DETACHED = "android.hardware.usb.action.USB_ACCESSORY_DETACHED"
        private const val ACCOUNT_NUMBER_VARIABLE = "accountnumber"
        private const val ACTION_USB_PERMISSION = "com.calreren.cm2.action.USB_PERMISSION"
    }
}
