/*
 * Keeps a single reference to the current main activity and lets shared code start activities from
 * it, run blocks with it, and send its task back or finish it. At construction it registers
 * lifecycle callbacks with the application once and republishes every activity's events on
 * activityEvents. The result and permission flows are publishing points for whoever delivers those
 * answers. The muted flag is this object's own record of the last mute request, not a value read
 * from the system.
 */
package com.calreren.sdk.infra

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.data.convert.EventFlow
import app.runtime.MuteController
import app.ui.ActivityPermissionResult
import app.ui.ActivityResult
import com.calreren.sdk.android.ui.JGOMainActivity

/**
 * The link between the shared code and the one main activity: which activity is current, the
 * results and permission answers it receives, and the lifecycle events of the app's activities.
 * It is also the app delegate the actions use to leave, pause or mute the app.
 */
class JGOAndroidActivityInteractor(private val appContext: Application) : MuteController {

    /** The main activity now shown, or null before the first one is created and after it ends. */
    @JvmField
    var mainActivity: JGOMainActivity? = null

    /**
     * currentActivity and activity read and write the same field as mainActivity, so setting any
     * of them replaces the one reference that startActivity, withActivity, exit and pause use.
     */
    var currentActivity: JGOMainActivity?
        get() = mainActivity
        set(value) {
            mainActivity = value
        }

    val activity: JGOMainActivity?
        get() = mainActivity

    /** The activity as a context to start activities from, or null when there is none. */
    val activityContext: Context?
        get() = mainActivity

    /** Each new main activity instance, when it takes over from the previous one. */
    @JvmField
    val activityChanged = EventFlow<JGOMainActivity>()

    /** Every lifecycle event of every activity of the app. */
    @JvmField
    val activityEvents = EventFlow<Lifecycle.Event>()

    @JvmField
    val activityResults = EventFlow<ActivityResult>()

    @JvmField
    val permissionResults = EventFlow<ActivityPermissionResult>()

    init {
        // The callbacks fire for every activity of the app, not only the main one, and the
        // published event does not say which activity it came from.
        appContext.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
                activityEvents.publish(Lifecycle.Event.ON_CREATE)

            override fun onActivityStarted(activity: Activity) =
                activityEvents.publish(Lifecycle.Event.ON_START)

            override fun onActivityResumed(activity: Activity) =
                activityEvents.publish(Lifecycle.Event.ON_RESUME)

            override fun onActivityPaused(activity: Activity) =
                activityEvents.publish(Lifecycle.Event.ON_PAUSE)

            override fun onActivityStopped(activity: Activity) =
                activityEvents.publish(Lifecycle.Event.ON_STOP)

            // Saving instance state has no Lifecycle.Event counterpart, so nothing is published
            // for it.
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

            override fun onActivityDestroyed(activity: Activity) {
                // A destroyed main activity is no longer current; a newer instance may already
                // have replaced it, and that one stays.
                if (mainActivity === activity) {
                    mainActivity = null
                }
                // The destroy event is published even when the destroyed activity was not the
                // current one.
                activityEvents.publish(Lifecycle.Event.ON_DESTROY)
            }
        })
    }

    /**
     * Starts the intent from the main activity, or from the application as a new task when no
     * main activity is shown.
     */
    fun startActivity(intent: Intent) {
        val activity = mainActivity
        if (activity != null) {
            activity.startActivity(intent)
        } else {
            // Starting from a non-activity context requires FLAG_ACTIVITY_NEW_TASK; the flag is
            // added to a copy, so the caller's intent keeps its own flags.
            appContext.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Runs the block with the main activity; does nothing when there is none. */
    fun withActivity(block: (JGOMainActivity) -> Unit) {
        mainActivity?.let(block)
    }

    /** Whether the app's media sound is muted. */
    var muted: Boolean = false
        private set

    override fun setMuted(muted: Boolean) {
        this.muted = muted
        // The flag is stored before the system call, so it changes even when no AudioManager is
        // available and the volume stays as it was.
        val audio = appContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        // Flags of 0 adjust the music stream without showing the system volume UI.
        audio.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            if (muted) AudioManager.ADJUST_MUTE else AudioManager.ADJUST_UNMUTE,
            0
        )
    }

    override fun toggle() {
        // Goes by the stored flag, so a volume change made outside this class is not seen: after
        // setMuted(true), toggle always unmutes.
        setMuted(!muted)
    }

    /** true ends the main activity's task; false only sends it to the background. */
    override fun exit(finish: Boolean) {
        // Without a main activity, both forms of exit do nothing.
        val activity = mainActivity ?: return
        if (finish) {
            // finishAffinity finishes this activity and those below it in the task that share its
            // affinity; moveTaskToBack(true) moves the task back even when this activity is not
            // its root.
            activity.finishAffinity()
        } else {
            activity.moveTaskToBack(true)
        }
    }

    /** Sends the app to the background; it resumes where it was when the user returns. */
    override fun pause() {
        mainActivity?.moveTaskToBack(true)
    }
}
