/*
 * Turns each IntentAction from the action layer into an Android intent and starts it, so SMS,
 * dialing, email, web links, calendar inserts, map lookups and the app's settings page open in a
 * handler app. Most branches start through the activity interactor; the coloured-link branch
 * starts from the current activity instead. A missing handler is rethrown as
 * JGOIntents.IntentNotSupported, with a telephony-specific message when the device lacks that
 * feature. Coloured links become Custom Tabs-style intents whose navigation bar colour comes from
 * the property manager's active property. The companion's buildChooserIntent filters handlers by
 * package, and SafeQueryParser reads query parameters from both hierarchical and opaque URIs.
 */
package com.calreren.sdk.android

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.provider.Settings
import androidx.core.graphics.ColorUtils
import app.actions.ActionHandler
import app.actions.IntentAction
import app.shared.actions.links.LinkParser
import app.data.convert.Color2
import app.data.convert.Colors
import com.calreren.sdk.JGOIntents
import com.calreren.sdk.infra.JGOAndroidActivityInteractor
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.report.JGOReportEventType

@Suppress("TooManyFunctions")
class JGOAndroidIntentLauncher(
    appDelegate: JGOAndroidActivityInteractor,
    val appContext: Application,
    val propertyManager: JGOPropertyManager
) : ActionHandler {

    /**
     * Public alias of the constructor's appDelegate; every branch of handle except the
     * coloured-link one launches through its startActivity.
     */
    val activityInteractor = appDelegate

    /**
     * Dispatches on the concrete IntentAction subtype, and each branch builds and starts one
     * intent synchronously, so callers see IntentNotSupported (or an uncaught exception in
     * branches without a try) on the calling thread.
     */
    override fun handle(intent: IntentAction) {
        when (intent) {
            is IntentAction.SmsAction -> {
                val recipient = intent.recipient
                val message = intent.message
                try {
                    // The smsto: scheme is added only when missing, so "555" becomes "smsto:555"
                    // while "smsto:555" is kept as is.
                    val uri = Uri.parse(
                        if (recipient.startsWith("smsto:")) recipient else "smsto:" + recipient
                    )
                    val sendIntent = Intent(Intent.ACTION_SENDTO, uri).apply {
                        // Only a non-empty message is attached as sms_body; null or "" sends no
                        // body extra at all.
                        if (!message.isNullOrEmpty()) {
                            putExtra("sms_body", message)
                        }
                    }
                    activityInteractor.startActivity(sendIntent)
                } catch (e: ActivityNotFoundException) {
                    // Telephony is checked only after the launch fails, so the SMS report type and
                    // message are used just when the feature is absent; otherwise the generic
                    // IntentNotSupported wraps the original exception.
                    if (!appContext.packageManager.hasSystemFeature(
                            PackageManager.FEATURE_TELEPHONY
                        )) {
                        throw JGOIntents.IntentNotSupported(
                            e,
                            message = "telephony package is not available on this device",
                            reportEventType = JGOReportEventType.SMS
                        )
                    }
                    throw JGOIntents.IntentNotSupported(e)
                }
            }
            is IntentAction.DialAction -> {
                val tel = intent.tel
                val uri = Uri.parse(
                    if (tel.startsWith("tel:")) tel else "tel:" + tel
                )
                // Unlike SMS, dialing checks telephony before launching, so a device without it
                // throws with a null cause and the TEL report type and never calls startActivity.
                if (!appContext.packageManager.hasSystemFeature(
                        PackageManager.FEATURE_TELEPHONY
                    )) {
                    throw JGOIntents.IntentNotSupported(
                        null,
                        message = "telephony package is not available on this device",
                        reportEventType = JGOReportEventType.TEL
                    )
                }
                try {
                    val intent = Intent(Intent.ACTION_DIAL, uri)
                    activityInteractor.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    throw JGOIntents.IntentNotSupported(e)
                }
            }
            is IntentAction.EmailAction -> {
                val mailto = intent.mailto
                val mailmessage = intent.mailMessage
                val mailSubject = intent.mailSubject

                val url = Uri.Builder().apply {
                    if (!mailSubject.isNullOrBlank()) {
                        appendQueryParameter("subject", mailSubject)
                    }
                    if (!mailmessage.isNullOrBlank()) {
                        appendQueryParameter("body", mailmessage)
                    }
                }.toString()
                val uri = Uri.parse(
                    (if (mailto.startsWith("mailto:")) mailto else "mailto:" + mailto) + url
                )

                try {
                    val intent = Intent(Intent.ACTION_SENDTO)
                        .setData(uri)
                    // Wrapping in a chooser always shows a "Send email" picker instead of
                    // launching a default mail app directly.
                    val chooserIntent = Intent.createChooser(intent, "Send email")
                    activityInteractor.startActivity(chooserIntent)
                } catch (e: ActivityNotFoundException) {
                    throw JGOIntents.IntentNotSupported(e)
                }
            }
            is IntentAction.UriAction -> {
                val uri = intent.uri
                val toolbarColor = intent.toolbarColor
                try {
                    // Without a toolbar colour the link opens as a plain VIEW intent in a new
                    // task; with one, it becomes a Custom Tabs-style intent started from the
                    // current activity.
                    if (toolbarColor == null) {
                        var intent = Intent(Intent.ACTION_VIEW)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setData(Uri.parse(uri))
                        // For links containing this host the intent is replaced by
                        // buildChooserIntent excluding the named package; when no other handler
                        // remains that throws ActivityNotFoundException, which the catch below
                        // turns into IntentNotSupported.
                        if (uri.contains("brand.onelink.example")) {
                            intent = buildChooserIntent(
                                appContext.packageManager,
                                intent,
                                "com.example.casinoapp"
                            )
                        }
                        activityInteractor.startActivity(intent)
                    } else {
                        // When activityContext is null the let block is skipped, so nothing
                        // launches and no error is raised.
                        activityInteractor.activityContext?.let {
                            val toolbarJGOColor = toolbarColor.argb
                            val intent = Intent(Intent.ACTION_VIEW)

                            // Light toolbar colors get the light scheme (1), dark ones the dark scheme (2)
                            val hsl = FloatArray(4) { 0f }
                            // colorToHSL puts lightness (0..1) at index 2: white (1.0) gets scheme
                            // 1, black (0.0) gets 2, and exactly 0.5 also gets 2.
                            ColorUtils.colorToHSL(toolbarJGOColor, hsl)
                            val finalColorScheme = if (hsl[2] > 0.5) {
                                1
                            } else {
                                2
                            }
                            if (finalColorScheme < 0 || finalColorScheme > 2) {
                                throw IllegalArgumentException("Invalid value for the colorScheme argument")
                            }

                            intent.putExtra(
                                "androidx.browser.customtabs.extra.COLOR_SCHEME",
                                finalColorScheme
                            )
                            // OR-ing 0xFF000000 forces full alpha, so a translucent 0x80336699
                            // becomes opaque 0xFF336699; the navigation bar colour below gets the
                            // same treatment.
                            val toolbarColorInt = 0xFF_000000.toInt() or toolbarJGOColor

                            // Falls back to Colors.defaultColor whenever Color2.parse returns null
                            // for the active property's navigation bar colour string.
                            val navigationBarColor =
                                Color2.parse(propertyManager.activeProperty.navigationBarColor)
                                    ?: Colors.defaultColor
                            val navigationBarColorInt =
                                0xFF_000000.toInt() or (
                                    navigationBarColor.argb
                                )

                            // Colour extras are gathered in their own bundle and merged into the
                            // intent only after the other extras.
                            val colorExtras = Bundle().also { bundle ->
                                toolbarColorInt?.let {
                                    bundle.putInt(
                                        "android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColorInt
                                    )
                                }
                                navigationBarColorInt?.let {
                                    bundle.putInt(
                                        "androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR",
                                        navigationBarColorInt
                                    )
                                }
                            }

                            // In Custom Tabs a title visibility of 0 is the no-title value, and
                            // URL bar hiding is turned off so the address bar stays while
                            // scrolling.
                            intent.putExtra(
                                "android.support.customtabs.extra.TITLE_VISIBILITY",
                                0
                            )
                            intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false)
                            // Custom Tabs browsers treat an intent as a custom tab only when the
                            // SESSION key is present, even with a null binder; the hasExtra check
                            // keeps any session already set.
                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                val bundle = Bundle()
                                val binder: IBinder? = null
                                bundle.putBinder("android.support.customtabs.extra.SESSION", binder)
                                intent.putExtras(bundle)
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                            intent.putExtras(Bundle())
                            // Merging here makes the toolbar and navigation bar colours override
                            // any extras with the same keys set earlier.
                            intent.putExtras(colorExtras)
                            // A share state of 0 is the Custom Tabs default, leaving the share
                            // button to the browser.
                            intent.putExtra(
                                "androidx.browser.customtabs.extra.SHARE_STATE",
                                0
                            )
                            intent.data = Uri.parse(uri)
                            val startAnimationBundle: Bundle? = null
                            // Started from the activity context with a null options bundle, so the
                            // default transition is used and no NEW_TASK flag is needed.
                            it.startActivity(intent, startAnimationBundle)
                        }
                    }
                } catch (e: ActivityNotFoundException) {
                    throw JGOIntents.IntentNotSupported(e)
                }
            }
            is IntentAction.AddToCalendarAction -> {
                val isAllDay = intent.isAllDay
                val hasAlarm = intent.alarm
                val startInstant = intent.startInstant
                val endInstant = intent.endInstant
                val location = intent.location
                val title = intent.title
                val description = intent.notes
                val customUri = intent.url

                // Start and end times travel as epoch milliseconds, while the all-day and alarm
                // flags are passed as booleans.
                val calendarIntent = Intent(Intent.ACTION_INSERT)
                    .setData(Events.CONTENT_URI)
                    .putExtra(Events.TITLE, title)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startInstant.epochMillis)
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endInstant.epochMillis)
                    .putExtra(Events.ALL_DAY, isAllDay)
                    .putExtra(Events.HAS_ALARM, hasAlarm)

                // Location, app URI and description are added only when non-blank, so empty
                // strings never reach the calendar app.
                if (!location.isNullOrBlank()) {
                    calendarIntent.putExtra(Events.EVENT_LOCATION, location)
                }
                if (!customUri.isNullOrBlank()) {
                    calendarIntent.putExtra(Events.CUSTOM_APP_URI, customUri)
                }
                if (!description.isNullOrBlank()) {
                    calendarIntent.putExtra(Events.DESCRIPTION, description)
                }
                val packageManager = appContext.packageManager

                // Resolution is checked twice, first for INSERT and again after the action is
                // switched to EDIT with the same data and extras; either failure throws
                // IntentNotSupported with a user-facing message and no cause.
                if (calendarIntent.resolveActivity(packageManager) == null) {
                    throw JGOIntents.IntentNotSupported(
                        userMessage = "Sorry, we couldn\u2019t find your calendar app"
                    )
                }

                calendarIntent.action = Intent.ACTION_EDIT
                if (calendarIntent.resolveActivity(packageManager) == null) {
                    throw JGOIntents.IntentNotSupported(
                        userMessage = "Sorry, we couldn\u2019t find your calendar app"
                    )
                }
                // This launch sits outside any try, so an ActivityNotFoundException raised here
                // reaches the caller unwrapped.
                activityInteractor.startActivity(calendarIntent)
            }
            is IntentAction.MapAction -> {
                val mapQuery = intent.query
                val lat = intent.lat
                val lng = intent.lng
                val zoom = intent.zoom

                try {
                    val uri = Uri.Builder()
                        .scheme("geo")
                        .apply {
                            if (mapQuery.isNullOrBlank()) {
                                authority("${lat ?: 0},${lng ?: 0}")
                            } else {
                                authority("0,0")
                                if (lat != null && lng != null) {
                                    appendQueryParameter("q", "$lat,$lng($mapQuery)")
                                } else {
                                    appendQueryParameter("q", mapQuery)
                                }
                            }
                            if (zoom != null) {
                                appendQueryParameter("z", zoom.toString())
                            }
                        }.build()
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    activityInteractor.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Falls back to the web maps search URL when no geo handler exists. Here
                    // intent again means the IntentAction, since the try block's local intent is
                    // out of scope; only a second failure becomes IntentNotSupported.
                    try {
                        val uri = Uri.parse("https://www.google.com/maps/search/?api=1")
                            .buildUpon().also {
                                if (lat != null && lng != null) {
                                    it.appendQueryParameter("query", "$lat,$lng")
                                } else {
                                    it.appendQueryParameter("query", intent.query)
                                }
                                if (zoom != null) {
                                    it.appendQueryParameter("zoom", zoom.toString())
                                }
                            }.build()
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        activityInteractor.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        throw JGOIntents.IntentNotSupported(e)
                    }
                }
            }
            is IntentAction.NoopAction -> {
                // Opens this app's system details settings page using a "package:" URI built from
                // appContext.packageName; there is no catch, so a missing handler propagates.
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", appContext.packageName, null)
                activityInteractor.startActivity(intent)
            }
        }
    }

    /**
     * Serves the same get lookup to both LinkParser and Uri2 query interfaces. Hierarchical URIs
     * use Uri.getQueryParameter, which throws for opaque URIs, so those are parsed with
     * UrlQuerySanitizer instead.
     */
    class SafeQueryParser(private val intentUri: Uri): LinkParser.QueryLookup, app.runtime.Uri2.QueryLookup {
        /**
         * The getter is picked once at construction; the sanitizer is created and its query parsed
         * eagerly only in the opaque case, with a null encoded query parsed as "".
         */
        private val paramGetter = when {
            intentUri.isHierarchical -> intentUri::getQueryParameter
            else -> UrlQuerySanitizer().apply {
                // Accepting unregistered names lets any parameter through, and the all-but-NUL
                // sanitizer keeps every value character except NUL.
                allowUnregisteredParamaters = true
                unregisteredParameterValueSanitizer = UrlQuerySanitizer.getAllButNulLegal()
                parseQuery(intentUri.encodedQuery ?: "")
            }::getValue
        }

        override fun get(parameter: String): String? = paramGetter(parameter)

        /**
         * Returns the decoded query, or "" when the URI has none.
         */
        override fun toString() = intentUri.query ?: ""
    }

    companion object {
        /**
        Builds an intent for [queryIntent] that skips the [exclude] package. If the default handler
        is still a candidate it is used; otherwise, if the query intent could be handled by more
        than one activity, it will open a dialog letting them choose which app to open in.
         */
        fun buildChooserIntent(
            packageManager: PackageManager,
            queryIntent: Intent,
            exclude: String?,
            title: String? = "Open with..."
        ): Intent {
            // First, query activity handlers for the intent
            val intents = mutableListOf<Intent>()
            val packagesFromIntent = mutableListOf<String>()
            // Each resolved activity whose package differs from exclude yields a copy of the query
            // intent pinned to that package, so an app with two matching activities is added
            // twice.
            packageManager.queryIntentActivities(queryIntent, 0).forEach {
                it.activityInfo.packageName
                    .takeUnless { it == exclude }
                    ?.let { app ->
                        intents.add(Intent(queryIntent).setPackage(app))
                        packagesFromIntent.add(app)
                    }
            }
            // If intents is empty, throw ActivityNotFoundException
            // If the default handler is among the candidates, use it
            // If we only have one intent, just return that intent
            // If left with a list of multiple intents, create a chooser
            return if (intents.isEmpty()) {
                // Thrown from inside the return expression; handle's UriAction branch catches it
                // and rethrows IntentNotSupported.
                throw ActivityNotFoundException()
            } else {
                val app =
                    packageManager.resolveActivity(queryIntent, PackageManager.MATCH_DEFAULT_ONLY)
                // With no default set, resolveActivity usually returns the system resolver, whose
                // package is not a candidate, so this branch is taken only for a real default that
                // was not excluded.
                if (app != null && (app.activityInfo.packageName in packagesFromIntent)) {
                    Intent(queryIntent).setPackage(app.activityInfo.packageName)
                } else if (intents.size == 1) {
                    intents[0]
                } else {
                    // The first candidate becomes the chooser target and the rest go in
                    // EXTRA_INITIAL_INTENTS, so three candidates give one target plus two extra
                    // entries; putExtra returns the chooser itself.
                    Intent.createChooser(intents.removeAt(0), title).let {
                        it.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray<Parcelable>())
                    }
                }
            }
        }
    }
}
