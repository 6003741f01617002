/*
 * Shows a developer settings dialog when reset() is called, where the user can switch property,
 * server, app id, secure mode, debug flag and data clearing, and then applies the result through
 * the applier services. reset() opens the dialog only in debug or test runs and only when one is
 * not already open. It builds a form from rows made by createDebugRow, fills each field from the
 * persistent settings, and on OK compares the entered values with applier.settings. Those
 * comparisons choose which stages run: wiping stored data, rewriting server settings, and
 * restarting the lifecycle. The only shared state is isDialogShowing, which guards against
 * stacking dialogs.
 */
package com.calreren.sdk.android

import android.annotation.TargetApi
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.calreren.sdk.R
import com.calreren.sdk.infra.JGOAndroidActivityInteractor
import com.calreren.sdk.property.JGOPropertyManager
import property.PropertyCode as Property
import app.runtime.AppServices as AndroidApplier
import app.runtime.DeviceIdentity as DeviceId
import app.runtime.Platform
import app.runtime.Resettable
import app.dialog.SettingsEditor as PersistentStore
import app.platform.AndroidDisplay
import app.platform.NoopLogSink

/**
 * The resettable hook for this dialog: reset() opens it instead of resetting anything directly,
 * and all changes are applied later from the OK handler.
 */
class JGOAndroidInternalAppSettings(
    private val applier: AndroidApplier,
    private val platform: Platform,
    private val settings: PersistentStore,
    private val appDelegate: JGOAndroidActivityInteractor,
    private val isDebugEnabled: Boolean,
    private val propertyManager: JGOPropertyManager,
    private val uuid: DeviceId
) : Resettable {
    /**
     * Set to true just before the UI work is posted. It is cleared by each button handler and by
     * the dismiss listener, so a dialog closed by any route allows the next reset() to open a new
     * one.
     */
    private var isDialogShowing: Boolean = false

    override fun reset() {
        // A second reset() while a dialog is open or still queued does nothing, so only one dialog
        // exists at a time.
        if (isDialogShowing) return

        // Test platforms get the dialog even without debug enabled; in that case the Property row
        // is left out.
        if (!isDebugEnabled && !platform.isTest()) return
        // With no current activity there is nowhere to host the dialog, so the call returns before
        // the guard flag is set.
        val activity = appDelegate.activity ?: return
        // The flag is set before posting, so a reset() that arrives before the runnable runs is
        // already rejected.
        isDialogShowing = true
        // Views and the dialog are created on the activity's UI thread, whatever thread reset()
        // was called on.
        activity.runOnUiThread(object : Runnable {
            override fun run() {
                // only the last six characters of the device id are shown
                val deviceToken = uuid.loadDeviceId().run {
                    "..." + if (length > 6) substring(length - 6) else ""
                }

                // Each row is tagged with a view id, so the fields are fetched back below with
                // findViewById instead of being kept from createDebugRow.
                val debugForm = TableLayout(activity).also {
                    val lp = TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT,
                    )
                    lp.setMargins(
                        AndroidDisplay.dpToPx(10, activity),
                        0,
                        AndroidDisplay.dpToPx(10, activity),
                        0
                    )
                    it.layoutParams = lp
                    it.gravity = Gravity.CENTER
                    // Column 0 holds the labels and column 1 holds the inputs; stretching column 1
                    // lets the inputs take the remaining width.
                    it.setColumnStretchable(1, true)

                    // The Property row is added only in debug mode. propertySpinner below is
                    // non-null exactly when this row exists.
                    if (isDebugEnabled) {
                        createDebugRow(
                            label = "Property",
                            viewId = R.id.debug_dialog_property_spinner,
                            row = DebugDialogTableRow.SPINNER,
                            context = activity,
                        ).also(it::addView)
                    }

                    createDebugRow(
                        "Server",
                        viewId = R.id.debug_dialog_server_edittext,
                        row = DebugDialogTableRow.EDITTEXT,
                        context = activity
                    ).also(it::addView)
                    createDebugRow(
                        "App ID",
                        viewId = R.id.debug_dialog_app_id,
                        row = DebugDialogTableRow.EDITTEXT,
                        context = activity
                    ).also(it::addView)
                    createDebugRow(
                        "Secure",
                        viewId = R.id.debug_dialog_secure_switch,
                        row = DebugDialogTableRow.SWITCH,
                        context = activity
                    ).also(it::addView)
                    createDebugRow(
                        "Clear Data",
                        viewId = R.id.debug_dialog_cleardata_switch,
                        row = DebugDialogTableRow.SWITCH,
                        context = activity
                    ).also(it::addView)
                    createDebugRow(
                        "Debug",
                        viewId = R.id.debug_dialog_debug_switch,
                        row = DebugDialogTableRow.SWITCH,
                        context = activity
                    ).also(it::addView)
                    createDebugRow(
                        "Device Token",
                        viewId = R.id.debug_dialog_device_token_text,
                        row = DebugDialogTableRow.TEXTVIEW,
                        context = activity
                    ).also(it::addView)
                }

                val propertySpinner: Spinner? = if (isDebugEnabled) {
                    debugForm.findViewById(R.id.debug_dialog_property_spinner)
                } else null
                if (isDebugEnabled) {
                    // The properties are sorted into a copy, so the spinner lists them in natural
                    // order without changing the manager's list.
                    val properties = propertyManager.getProperties().toMutableList()
                    properties.sort()
                    val v = propertySpinner!!
                    val adapter = ArrayAdapter(
                        v.context,
                        android.R.layout.simple_spinner_item,
                        properties
                    )
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    v.adapter = adapter
                    // The initial selection is the position of the active property code in the
                    // sorted list.
                    v.setSelection(properties.indexOf(propertyManager.getActivePropertyCode()))
                }

                val serverEditText =
                    debugForm.findViewById<EditText>(R.id.debug_dialog_server_edittext)!!
                serverEditText.setText(settings.server())
                val appIdEditText = debugForm.findViewById<EditText>(R.id.debug_dialog_app_id)!!
                // The numeric app id is shown when one is stored; otherwise the raw app id text is
                // shown.
                val appId = settings.appIdNumber()
                appIdEditText.setText(
                    (appId?.toString() ?: settings.appId())
                )
                val secureSwitch =
                    debugForm.findViewById<SwitchMaterial>(R.id.debug_dialog_secure_switch)!!
                secureSwitch.isChecked = settings.isSecure()
                val clearDataSwitch =
                    debugForm.findViewById<SwitchMaterial>(R.id.debug_dialog_cleardata_switch)!!
                val debugSwitch =
                    debugForm.findViewById<SwitchMaterial>(R.id.debug_dialog_debug_switch)!!
                debugSwitch.isChecked = settings.isDebug()
                val deviceTokenTextView =
                    debugForm.findViewById<TextView>(R.id.debug_dialog_device_token_text)!!
                deviceTokenTextView.text = deviceToken

                // The dialog has an empty title and cannot be dismissed by tapping outside it. The
                // back button still cancels it, and the dismiss listener then clears the guard
                // flag.
                MaterialAlertDialogBuilder(activity)
                    .setTitle("")
                    .setView(debugForm)
                    .setPositiveButton("OK", object : DialogInterface.OnClickListener {
                        override fun onClick(
                            dialog: DialogInterface,
                            which: Int
                        ) {
                            // The dialog is dismissed first. The field views stay referenced by
                            // these locals, so their values can still be read afterwards.
                            dialog.dismiss()
                            isDialogShowing = false

                            // In debug mode the chosen spinner item is read as a property code; a
                            // non-matching item becomes null, and so does the value outside debug
                            // mode.
                            val newProperty =
                                if (isDebugEnabled) propertySpinner!!.selectedItem as? Property
                                else null
                            val newServer = serverEditText.text.toString().trim()
                            // Entered text that is not an integer becomes null. For example " 42 "
                            // trims to 42, while "4x" gives null.
                            val newAppId = appIdEditText.text.toString().trim().toIntOrNull()
                            val isSecure = secureSwitch.isChecked
                            val isClearData = clearDataSwitch.isChecked
                            val isDebug = debugSwitch.isChecked

                            try {
                                // marks that debug settings are being applied
                                applier.report.isApplying = true
                                // Resolves the chosen code to a property entry through the
                                // applier's property manager; the result is null when no property
                                // was chosen.
                                val newPropertyEntry = newProperty?.run {
                                    applier.propertyManager.getProperty(newProperty)
                                }
                                // A property change needs debug mode, a resolved entry, and a code
                                // that differs from the stored one.
                                val isPropertyChanged =
                                    isDebugEnabled &&
                                            newPropertyEntry != null &&
                                            applier.settings.propertyCode() !=
                                            newPropertyEntry.getPropertyCode()

                                // A server value that differs only in letter case counts as
                                // unchanged.
                                val isServerChanged = !applier.settings.server().equals(
                                    newServer, ignoreCase = true
                                )
                                // Both sides are compared as nullable Ints. A stored "7" and an
                                // entered "7" match, while a stored "7" and an entered "abc"
                                // (null) count as a change.
                                val isAppIdChanged =
                                    applier.settings.appId()?.toIntOrNull() !=
                                            newAppId

                                val isSecureChanged =
                                    applier.settings.isSecure() != isSecure

                                // Scene expiration timers are cancelled before anything else when
                                // the app id changes.
                                if (isAppIdChanged) {
                                    applier.sceneExpirationMonitor.cancelAll()
                                }
                                // The debug flag is written only in debug mode, so in test-only
                                // runs the switch value is ignored.
                                if (isDebugEnabled) applier.settings.setFlag(
                                    isDebugOn = isDebug
                                )
                                // The active property is set whenever an entry resolved, even if
                                // its code matches the stored one.
                                newPropertyEntry?.let {
                                    applier.propertyManager.setActiveProperty(it)
                                    applier.settings.setPropertyCode(it.getPropertyCode())
                                }

                                // This is the full wipe. The notes are cleared and the new server,
                                // app id and secure values are written again. The lifecycle is
                                // then stopped with clearing, and the local databases, value
                                // models, monitors, downloaders, network cache and bitmap cache
                                // are emptied.
                                if (isClearData || isPropertyChanged) {
                                    applier.settings.clearNote()
                                    applier.settings.setServer(newServer)
                                    if (isAppIdChanged) applier.settings.setAppId(
                                        newAppId
                                    )
                                    applier.settings.setSecure(isSecure)
                                    applier.settings.resetFlags()

                                    // The lifecycle is stopped before the databases and caches are
                                    // cleared below.
                                    applier.lifecycle.stop(isClearData = true)

                                    applier.persistentStoreLoader.also {
                                        it.fenceDatabase.deleteAll()
                                        it.variableDatabase.deleteAll()
                                        it.scrollPositionDatabase.deleteAll()
                                        it.valueModels.clear()
                                    }

                                    applier.variableMonitor.clear()
                                    applier.startupLauncher.clear()
                                    applier.fencesDownloader.clear()
                                    applier.sceneDownloader.clear()
                                    applier.networkQueue.client.cache.entries().clear()
                                    applier.bitmapFetcher.clearCache()
                                }

                                // Any change to connection settings clears the stored server
                                // settings and then writes back the new server, secure flag and
                                // changed app id. Without the rewrite, the clear would leave them
                                // empty.
                                if (isPropertyChanged || isServerChanged ||
                                    isSecureChanged || isAppIdChanged
                                ) {
                                    applier.settings.clearServerSettings()
                                    applier.settings.setServer(newServer)
                                    if (isAppIdChanged) applier.settings.setAppId(
                                        newAppId
                                    )
                                    applier.settings.setSecure(isSecure)
                                    applier.settings.resetFlags()
                                }

                                // Any change or a clear request ends with a clearing stop and then
                                // a restart, so the app starts again with the settings written
                                // above.
                                if (isClearData || isPropertyChanged || isServerChanged ||
                                    isSecureChanged || isAppIdChanged
                                ) {
                                    applier.lifecycle.stop(isClearData = true)
                                    applier.lifecycle.restart()
                                }
                            } finally {
                                // This runs on every exit path, including exceptions, so the
                                // applying flag never stays set.
                                applier.report.isApplying = false
                            }
                        }
                    })
                    .setNeutralButton("SEND LOGS", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            dialog.dismiss()
                            isDialogShowing = false
                            // The shared text is "name vN" followed by the device info; trimMargin
                            // removes everything up to and including each leading "|".
                            val appNameVersion = "${platform.appName()} v${platform.appVersion()}"
                            val deviceInfo = platform.getDeviceInfo()
                            val flogInfo = NoopLogSink.instance
                            val body = """
                            |Logs from $appNameVersion
                            |
                            |$deviceInfo
                            |
                            |""".trimMargin()

                            // A plain-text ACTION_SEND intent, started through the activity
                            // interactor so the user picks the target app.
                            val intent = Intent()
                            intent.action = Intent.ACTION_SEND
                            intent.putExtra(Intent.EXTRA_TEXT, body)
                            intent.type = "text/plain"

                            appDelegate.startActivity(intent)
                        }
                    })
                    .setNegativeButton("CANCEL", object : DialogInterface.OnClickListener {
                        // Cancel discards all edits, because settings change only in the OK
                        // handler.
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            dialog.dismiss()
                            isDialogShowing = false
                        }
                    })
                    .setOnDismissListener(object : DialogInterface.OnDismissListener {
                        // This covers closes that skip the buttons, such as back-button
                        // cancellation, so the guard is always released.
                        override fun onDismiss(dialog: DialogInterface?) {
                            isDialogShowing = false
                        }
                    })
                    .create()
                    .also { dialog -> dialog.setCanceledOnTouchOutside(false) }
                    .show()
            }
        })
    }

    /**
     * Builds one form row: an 18sp label with a 5dp left margin and 3dp padding, then one input
     * view of the requested kind. The input carries viewId so reset() can find it later. Switches
     * are wrap-sized; the text, edit and spinner inputs are match-parent so the stretched column
     * fills them.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun createDebugRow(
        label: String,
        viewId: Int,
        row: DebugDialogTableRow,
        context: Context
    ): TableRow {
        return TableRow(context).also { r ->
            r.background = null
            // setMargins returns nothing, so run hands back the same params object after setting
            // the left margin.
            val labelParams = TableRow.LayoutParams().run {
                this.setMargins(AndroidDisplay.dpToPx(5, context), 0, 0, 0)
                this
            }

            TextView(context).also { v ->
                val padding = AndroidDisplay.dpToPx(3, context)
                v.setPadding(padding, padding, padding, padding)
                v.text = label
                v.textSize = 18f
                r.addView(v, labelParams)
            }

            when (row) {
                // showText makes the switch display its on and off text on the thumb.
                DebugDialogTableRow.SWITCH -> SwitchMaterial(context).also { v ->
                    val lp = TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT
                    )
                    v.id = viewId
                    v.showText = true
                    r.addView(v, lp)
                }
                DebugDialogTableRow.EDITTEXT -> EditText(context).also { v ->
                    val lp = TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT,
                        TableRow.LayoutParams.WRAP_CONTENT
                    )
                    v.id = viewId
                    // Keeps server and app id entries on one line, so pressing Enter does not add
                    // line breaks to the values.
                    v.setSingleLine()
                    r.addView(v, lp)
                }
                DebugDialogTableRow.TEXTVIEW -> TextView(context).also { v ->
                    val lp = TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT,
                        TableRow.LayoutParams.WRAP_CONTENT
                    )
                    // The value text is right-aligned with a 10dp right margin, so it lines up at
                    // the form's right edge.
                    lp.setMargins(
                        0, 0, AndroidDisplay.dpToPx(10, context), 0
                    )
                    v.textSize = 18f
                    v.gravity = Gravity.RIGHT
                    v.id = viewId
                    r.addView(v, lp)
                }
                DebugDialogTableRow.SPINNER -> Spinner(context).also { v ->
                    val lp = TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT,
                        TableRow.LayoutParams.WRAP_CONTENT
                    )
                    v.id = viewId
                    r.addView(v, lp)
                }
                else -> throw IllegalArgumentException(row.name)
            }
        }
    }

    companion object {
        /**
         * Lists the kinds of input view that createDebugRow can place in a row.
         */
        enum class DebugDialogTableRow {
            EDITTEXT,
            SWITCH,
            TEXTVIEW,
            SPINNER
        }
    }
}
