/*
 * Shares content through Android intents and the Facebook share dialog. share() either sends a
 * bare content URL through the system chooser, or shows a list dialog and suspends until a row is
 * picked or the dialog is cancelled. It then reports the choice and builds a Facebook link, a
 * tweet-compose intent, an email or an SMS. Email sharing formats the description as HTML and, off
 * the main thread, downloads the image into the app cache and exposes it through a FileProvider
 * URI. The store link used by the Facebook and Twitter paths comes from the app id in settings.
 */
package com.calreren.sdk.android

import android.annotation.TargetApi
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.action.SdkContext
import app.box.form.UrlBuilder
import app.dialog.SettingsEditor
import app.platform.FacebookShareCallback
import app.platform.ShareItemAdapter
import app.runtime.ShareHandler
import app.runtime.ShareHandler.ShareData
import com.facebook.login.LoginManager
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calreren.sdk.infra.JGOAndroidActivityInteractor
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.JGOHttp
import com.calreren.sdk.network.JGONetworkError
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLConnection
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import shared.util.logException

class JGOAndroidSocial(
    logger: JGOLogger,
    private val application: Application,
    private val activityInteractor: JGOAndroidActivityInteractor,
    private val reports: JGOReports,
    private val settings: SettingsEditor,
    private val urlFactory: UrlBuilder,
    private val http: JGOHttp
) : ShareHandler {

    companion object {
        /**
         * Title passed to the system chooser in the direct-URL path.
         */
        const val SHARE_TITLE = "Share"
    }

    /**
     * Order matters: the dialog's click index is looked up in this array, so the rows must be
     * shown in the same order as values().
     */
    private val shareItems = JGOSocialShareItem.values()

    /**
     * toString returns the display text, so any code that renders an item by its string value
     * shows this label.
     */
    enum class JGOSocialShareItem(private val text: String) {
        FACEBOOK("Facebook"),
        TWITTER("Twitter"),
        EMAIL("Email"),
        SMS("SMS Text Message"),
        CANCEL("Cancel");

        fun getText() = text

        override fun toString(): String = text
    }

    override suspend fun share(shareData: ShareData, context: SdkContext) {
        // The direct path is taken only when contentUrl is set and every other field is null or
        // blank after trimming. For example, contentUrl "x" with title " " qualifies, but adding a
        // description sends the flow to the dialog.
        val url: String? = if (shareData.contentUrl != null &&
            listOf(
                shareData.title,
                shareData.description,
                shareData.twitter,
                shareData.imageUrl
            ).all {
                it?.trim().isNullOrEmpty()
            }
        ) shareData.contentUrl
        else null

        if (url != null) {
            reports.info(JGOReportEventType.SHARE, url)
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, url)
                type = "text/plain"
            }
            // The chooser lets the user pick any app that accepts plain text, and the method
            // returns without reporting a channel-specific event.
            val shareIntent = Intent.createChooser(sendIntent, SHARE_TITLE)
            activityInteractor.startActivity(shareIntent)
            return
        }

        // Nulls become empty segments, so title "Hi", no description and contentUrl "x" give
        // "Hi;;x" as the report payload.
        val shareString = StringBuilder()
            .append(shareData.title ?: "")
            .append(';')
            .append(shareData.description ?: "")
            .append(';')
            .append(shareData.contentUrl ?: "")
            .toString()

        // Suspends until the dialog resolves. A cancel resumes with CANCEL, and the Cancel row
        // resumes with CANCEL too. This throws if mainActivity is null.
        val chosenFormat = suspendCoroutine<JGOSocialShareItem> { cont ->
            val activity = activityInteractor.mainActivity!!
            MaterialAlertDialogBuilder(activity)
                .setTitle("Share")
                .setOnCancelListener { cont.resume(JGOSocialShareItem.CANCEL) }
                .setAdapter(
                    ShareItemAdapter(
                        this,
                        activity,
                        android.R.layout.select_dialog_item,
                        android.R.id.text1,
                        shareItems
                    )
                ) { dialog, index ->
                    cont.resume(shareItems[index])
                }
                .show()
        }

        // CANCEL maps to null, so a dismissed dialog is never reported.
        val reportEvent = when (chosenFormat) {
            JGOSocialShareItem.FACEBOOK -> JGOReportEventType.SHARE_FACEBOOK
            JGOSocialShareItem.TWITTER -> JGOReportEventType.SHARE_TWITTER
            JGOSocialShareItem.EMAIL -> JGOReportEventType.SHARE_EMAIL
            JGOSocialShareItem.SMS -> JGOReportEventType.SHARE_SMS
            JGOSocialShareItem.CANCEL -> null
        }
        if (reportEvent != null) {
            reports.info(reportEvent, shareString)
        }

        when (chosenFormat) {
            JGOSocialShareItem.FACEBOOK -> {
                var imageUrl: String? = null
                // The image URL is normalised first, and a non-empty result replaces the store
                // link as the content URL.
                if (shareData.imageUrl != null) {
                    imageUrl = shareData.imageUrl?.let { urlFactory.normalizeUrl(it) }
                }

                // Without an image URL the store URL is used as the content URL.
                val storeUrl = getStoreUrl()
                val link = ShareLinkContent.Builder()
                    .setQuote(if (shareData.description.isNullOrEmpty()) "" else shareData.description)
                    .setRef("ref")
                    .setContentUrl(if (imageUrl.isNullOrEmpty()) Uri.parse(storeUrl) else Uri.parse(imageUrl))
                    .build()
                // When no main activity exists, no dialog is built and the Facebook branch ends
                // without showing anything.
                val dialog = (activityInteractor.mainActivity)?.let { ShareDialog(it) }
                val activity = (activityInteractor.mainActivity)
                if (dialog != null) {
                    // Suspends until the callback that holds this continuation resumes it, so
                    // share() does not return while the Facebook dialog is open.
                    suspendCoroutine<Unit> { cont ->
                        val fbCallback = FacebookShareCallback(cont)
                        dialog.registerCallback(
                            activity!!.fbCallbackManager,
                            fbCallback
                        )
                        dialog.show(link)
                    }
                }
            }
            JGOSocialShareItem.TWITTER -> {
                val shareIntent = Intent(Intent.ACTION_VIEW)
                val builder = Uri.parse("https://www.twitter.com/intent/tweet").buildUpon()
                val storeUrl = getStoreUrl()
                // The twitter field takes priority over the title, and whitespace is trimmed
                // before the length check.
                val twitterString = (shareData.twitter ?: shareData.title ?: "").trim()
                val copy: String = if (twitterString.isNotEmpty()) {
                    // Example: a 150-character text with a 40-character store URL gives 191 > 140,
                    // so maxLen is 96. The result is those 96 characters trimmed, then "...", a
                    // newline and the URL, at most 140 characters.
                    if (twitterString.length + storeUrl.length + 1 > 140) {
                        val maxLen = 140 - (storeUrl.length + 4)  // 3 for ellipse, 1 for the new line
                        twitterString.substring(0, maxLen).trim() + "...\n${storeUrl}"
                    } else "${twitterString}\n${storeUrl}"
                } else storeUrl
                val twitterUri = builder.appendQueryParameter("text", copy).build()
                shareIntent.data = twitterUri
                activityInteractor.startActivity(shareIntent)
            }
            JGOSocialShareItem.EMAIL -> {
                doShareEmail(shareData, context)
            }
            JGOSocialShareItem.SMS -> {
                // On devices without telephony, nothing happens after the choice, although the SMS
                // event has already been reported.
                val hasSMSFeature = application.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
                if (hasSMSFeature) {
                    // Builds "title;description". A title alone leaves a trailing ";", and with
                    // both fields null no sms_body extra is added.
                    var message = ""
                    if (shareData.title != null) {
                        message += "${shareData.title};"
                    }
                    if (shareData.description != null) {
                        message += "${shareData.description}"
                    }
                    try {
                        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
                        if (message.isNotEmpty()) {
                            intent.putExtra("sms_body", message)
                        }
                        activityInteractor.startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        reports.error(JGOReportEventType.SMS, ex.message)
                    }
                }
            }
            JGOSocialShareItem.CANCEL -> {
                // nothing, user canceled
            }
        }
    }

    override fun cancel() {
        LoginManager.getInstance().logInWithReadPermissions(
            activityInteractor.mainActivity!!,
            listOf("public_profile", "user_friends", "email")
        )
    }

    @TargetApi(Build.VERSION_CODES.N)
    suspend fun doShareEmail(
        shareData: ShareData,
        context: SdkContext
    ) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "message/rfc822"
        // Falls back to text/plain when no installed app handles the email MIME type, so the
        // intent still has a target.
        if (emailIntent.resolveActivity(application.packageManager) == null) {
            emailIntent.type = "text/plain"
        }

        emailIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("text/plain", "text/html"))

        if (!shareData.title.isNullOrEmpty()) {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, shareData.title)
        }
        // Each newline in the description becomes a <p> tag, so line breaks survive in the HTML
        // body and in the Spanned version made from it.
        val bodyHtml = String.format(
            "<!DOCTYPE html>" +
                    "<html>" +
                    "<body>%s</body>" +
                    "</html>",
            (shareData.description ?: "").replace("\n", "<p>")
        )
        // FROM_HTML_MODE_LEGACY needs API 24 or later, and older versions use the single-argument
        // overload.
        val body: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(bodyHtml, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(bodyHtml)
        }

        emailIntent.putExtra(Intent.EXTRA_TEXT, body)

        emailIntent.putExtra(Intent.EXTRA_HTML_TEXT, bodyHtml)

        // The image download runs on the background dispatcher, and the intent is started on the
        // main dispatcher afterwards.
        val imageUri = withContext(context.executor.backgroundDispatcher()) {
            downloadAndCacheImageForSharing(shareData.imageUrl)
        }
        if (imageUri != null) {
            emailIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
            // The read grant lets the receiving app open the content URI without direct access to
            // the cache file.
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        withContext(context.executor.mainDispatcher()) {
            activityInteractor.startActivity(emailIntent)
        }
    }

    /**
     * We need to save the file to disk, and then create a FileProvider in order to share it with other apps
     */
    suspend fun downloadAndCacheImageForSharing(url: String?): Uri? {
        if (url.isNullOrBlank()) {
            return null
        }

        // Network failures yield no attachment, so the email is still sent without an image.
        val bytes = try {
            http.fetchBytes(url, true)
        } catch (ex: JGONetworkError) {
            return null
        }

        // The type is sniffed from the first bytes of the data, not from the URL. A PNG gives
        // "image.png", and an unknown type falls back to plain "image".
        val filename = bytes.inputStream().use { stream ->
            val contentType = URLConnection.guessContentTypeFromStream(stream)
            contentType?.let {
                MimeTypeMap.getSingleton().getExtensionFromMimeType(it)
            }?.let {
                "image.$it"
            }
        } ?: "image"

        return try {
            val imageCacheDir = File(File(application.cacheDir, "share"), filename)
            // mkdirs creates the share directory along with a directory at the file's own path,
            // and delete removes that leaf so the file can be written there.
            imageCacheDir.mkdirs()
            imageCacheDir.delete()
            // Every share writes to the same name for a given type, so each download replaces the
            // previous file.
            FileOutputStream(imageCacheDir).use { it.write(bytes) }
            // getUriForFile requires this authority to match a FileProvider configured for the
            // app. Otherwise it throws, which the Throwable branch logs before returning null.
            val authority = "${application.packageName}.joingofileprovider"
            val contentUri = FileProvider.getUriForFile(application, authority, imageCacheDir)
            contentUri
        } catch (e: IOException) {
            null
        } catch (t: Throwable) {
            logException(t)
            null
        }
    }

    /**
     * The store URL is built only from settings.appId, with no check that the id is set.
     */
    fun getStoreUrl(): String {
        val appId = settings.appId
        return "https://calreren.com/a/$appId/store"
    }
}
