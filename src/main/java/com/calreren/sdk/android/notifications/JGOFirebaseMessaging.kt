/*
 * Turns incoming push data into posted Android notifications, and lets the app remove them again
 * by scene and content. A push becomes a PushMessage, and the push interactor gets the first
 * chance to consume it. Otherwise a tap intent is built on the calling thread, an optional image
 * is downloaded in the background, and on the foreground dispatcher a sound plays and the
 * notification is posted. Notification ids come from one shared counter that is bumped after each
 * post. A tag built from scene and content links posting to removeAllActiveNotifications, and
 * onNewToken2 creates the channel that posting relies on.
 */
package com.calreren.sdk.android.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.RemoteMessage
import com.calreren.sdk.R
import com.calreren.sdk.android.ui.JGOMainActivity
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import com.calreren.sdk.ui.tasks.JGOExecutor
import app.notification.ActiveNotificationWrapper
import app.notification.CachingNotificationWrapper
import app.notification.NotificationWrapper
import app.box.form.PushMessage
import app.box.form.handlePush
import app.runtime.InteractionState
import app.runtime.MediaPlayerHolder
import app.ui2.RootController
import androidx.core.app.NotificationCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Only onMessageReceived, onNewToken2 and removeAllActiveNotifications are called from outside;
 * the other members support them.
 */
class JGOFirebaseMessaging(
    private val logger: JGOLogger,
    interactionState: InteractionState,
    private val appContext: Context,
    private val report: JGOReports,
    private val audioPlayer: MediaPlayerHolder,
    private val executor: JGOExecutor,
    private val appViewModel: RootController
) {
    /**
     * Counter that starts at 0, serving as both the PendingIntent request code and the
     * notification id; it is increased only after a successful post.
     */
    private var notificationId = 0

    /**
     * Created lazily on first post or cancel; the wrapper type depends on whether the device runs
     * API level M or later.
     */
    private val androidNotificationManager: NotificationWrapper by lazy {
        val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        when (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            true -> ActiveNotificationWrapper(manager)
            false -> CachingNotificationWrapper(manager)
        }
    }

    /**
     * Data keys read here are title, message, sceneId, contentId, smsKeyword, image_url and,
     * later, sound; every other key is ignored.
     */
    fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data: Map<String, String> = remoteMessage.data
        val msg = "FCMIntentService onMessage called "
        logger.info(TAG) { msg }

        val title = data["title"] ?: ""
        val message: String? = data["message"]
        val sceneId: JGOSceneId? = sceneIdOrNull(data["sceneId"])
        val contentId: JGOContentId? = JGOContentId.parseOrNull(data["contentId"])
        val smsKeyword = data["smsKeyword"]
        val imageUrl = data["image_url"]
        // A push with a blank or missing message, or with no parseable sceneId, counts as silent:
        // it yields null and reaches the report branch at the end.
        val pushMessage = when {
            message.isNullOrBlank() || sceneId == null -> null
            else -> PushMessage(
                title = title,
                message = message,
                sceneId = sceneId,
                contentId = contentId,
                smsKeyword = smsKeyword,
                imageUrl = imageUrl
            )
        }
        pushMessage?.let {
            val message = it.message
            val smsKeyword = it.smsKeyword
            val imageUrl = it.imageUrl
            // Resolves the title in order: the push's title if not blank, then app_name, then
            // jgo_app_name, then an empty string when both resources fail to load.
            val title = it.title.ifBlank { null } ?: try {
                appContext.getString(R.string.app_name)
            } catch (e: Exception) {
                try {
                    appContext.getString(R.string.jgo_app_name)
                } catch (e: Exception) {
                    ""
                }
            }
            val aps = it

            val contentId = aps.contentId
            val sceneId = aps.sceneId
            // Rebuilt so the interactor and the notification both see the resolved title, not the
            // possibly blank one from the push.
            val aps2 = PushMessage(title, message, sceneId, contentId, smsKeyword, imageUrl)
            // The push interactor may consume the push itself, then no notification is posted
            if (appViewModel.pushInteractor.handlePush(aps2)) return
            // Prefers the host app's activity if that class exists at runtime; otherwise taps open
            // the SDK's own JGOMainActivity.
            val activityClass = try {
                Class.forName("com.calreren.app.MainActivity")
            } catch (ignore: ClassNotFoundException) {
                JGOMainActivity::class.java
            }
            // NEW_TASK together with CLEAR_TASK makes a tap start a fresh task, dropping any
            // existing activity stack of the app.
            val notificationIntent = Intent.makeMainActivity(ComponentName(appContext, activityClass)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            // Carries scene, content and optional SMS keyword to the opened activity as query
            // parameters of a notification: URI; smsKeyword is appended only when present.
            notificationIntent.data = Uri.Builder().apply {
                scheme("notification")
                appendQueryParameter("sceneId", sceneId.value)
                appendQueryParameter("contentId", contentId?.value)
                smsKeyword?.let { appendQueryParameter("smsKeyword", it) }
            }.build()

            // Using notificationId as the request code keeps each notification's PendingIntent
            // separate, even when two pushes produce an equal intent and URI.
            val intent = PendingIntent.getActivity(
                appContext,
                notificationId,
                notificationIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
            )
            val msg1 = "....notificationIntent= $notificationIntent"
            logger.info(TAG) { msg1 }

            // The channel id must match the channel created in onNewToken2, or the notification
            // will not show on API 26 and later.
            val nb = NotificationCompat.Builder(appContext, "CalrerenChannelId").apply {
                setAutoCancel(true)
                setContentIntent(intent)
                setContentText(message)
                setContentTitle(title)
                setSmallIcon(R.mipmap.jgo_ic_notification)
            }
            // The image download suspends here, off the calling thread; Glide's callbacks resume
            // the coroutine with the bitmap, or with null on failure.
            executor.launchInBackground {
                val bitmap = if (imageUrl.isNullOrBlank()) {
                    null
                } else {
                    suspendCancellableCoroutine<Bitmap?> { cont ->
                        logger.debug(TAG) { "Downloading image for notification: $imageUrl" }
                        val request = Glide.with(appContext).asBitmap().load(imageUrl)
                        request.into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) = Unit
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                logger.info(TAG) { "Image download succeeded: $imageUrl" }
                                cont.resume(resource)
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                logger.warn(TAG) { "Image download failed: $imageUrl" }
                                cont.resume(null)
                            }
                        })
                    }
                }
                // A downloaded image gives an expanded big-picture view with the large icon
                // hidden; no image or a failed download falls back to expandable big text.
                val style = bitmap?.let {
                    NotificationCompat.BigPictureStyle().run {
                        bigPicture(it)
                        bigLargeIcon(null)
                    }
                } ?: NotificationCompat.BigTextStyle().run {
                    bigText(message)
                }
                nb.setStyle(style)
                // Building, sound playback, posting and the id increment all run on the foreground
                // dispatcher.
                withContext(executor.foregroundDispatcher) {
                    val notification = nb.build()
                    var canHandleSound = false
                    val sound = data["sound"]
                    // The sound value is used as an asset path inside the app's assets; an empty
                    // or missing value skips custom playback.
                    if (!sound.isNullOrEmpty()) {
                        try {
                            // The shared holder keeps one player; an earlier one still playing is
                            // stopped and released before the new one takes its place.
                            audioPlayer.player?.let {
                                if (it.isPlaying) {
                                    it.stop()
                                    it.release()
                                }
                            }
                            val mediaPlayer = MediaPlayer()
                            val desc = audioPlayer.appContext.assets.openFd(sound)
                            mediaPlayer.setDataSource(desc.fileDescriptor, desc.startOffset, desc.length)
                            // The descriptor can be closed once setDataSource has run; prepare()
                            // then loads the sound synchronously before start().
                            desc.close()
                            mediaPlayer.prepare()
                            mediaPlayer.setVolume(1f, 1f)
                            mediaPlayer.start()

                            audioPlayer.player = mediaPlayer
                            canHandleSound = true
                        } catch (e: Exception) {
                            canHandleSound = false
                        }
                    }
                    // Assigning replaces every flag the builder set with auto-cancel alone.
                    notification.flags = Notification.FLAG_AUTO_CANCEL
                    // Fall back to the system sound when the push sound could not be played
                    if (!canHandleSound) {
                        notification.defaults = notification.defaults or (Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS)
                    }
                    // The tag groups notifications by scene and content, so
                    // removeAllActiveNotifications can target them with the same tag.
                    androidNotificationManager.post(
                        tag = buildNotificationTag(sceneId, contentId),
                        id = notificationId,
                        notify = notification
                    )
                    notificationId++
                }
            }
        } ?: run {
            // Silent pushes are only reported, never shown.
            val msg2 = "Received a silent push, ignoring this push"
            report.info(JGOReportEventType.PUSH, msg2)
        }
    }

    /**
     * Stores the new token as the device id in the interactor's settings; the report call resolves
     * to the interactor's report, not this class's field.
     */
    fun onNewToken2(token: String) {
        appViewModel.pushInteractor.apply {
            this.report.info(JGOReportEventType.PUSH, "onNewToken()")
            settings.deviceID = token

            // Channels exist only from API 26; creating an already existing channel id does not
            // add a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel("CalrerenChannelId", appContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
                (appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
            }
        }
    }

    /** Removes the notifications of a scene and content once that scene is on screen. */
    fun removeAllActiveNotifications(sceneId: JGOSceneId, contentId: JGOContentId?) =
        androidNotificationManager.cancelAll(buildNotificationTag(sceneId, contentId))

    companion object {
        // A null contentId renders as text, e.g. a scene with no content gives
        // "scene:<scene>+content:null", which also forms a distinct, matching tag.
        internal fun buildNotificationTag(sceneId: JGOSceneId, contentId: JGOContentId?): String {
            return "scene:$sceneId+content:$contentId"
        }

        // Log tag for every logger call in this class.
        const val TAG = "JGOFirebaseMessaging"
    }
}
