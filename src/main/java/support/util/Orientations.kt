/*
 * Sets the activity's requested orientation from a scene's lock: portrait and landscape are fixed,
 * and anything else leaves the choice to the system.
 */
package support.util

import android.app.Activity
import android.content.pm.ActivityInfo
import com.calreren.sdk.box.params.JGOOrientationType

/** Locks the activity to the scene's orientation; OT_SWITCHES lets the device's sensor choose. */
fun lockActivityOrientation(activity: Activity, orientationLock: JGOOrientationType?) {
    // Null falls to else too, so a scene with no lock replaces any earlier lock with UNSPECIFIED.
    activity.requestedOrientation = when (orientationLock) {
        JGOOrientationType.OT_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        JGOOrientationType.OT_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
