/*
 * Resumes a suspended scene switch when the incoming view's fade-in animation ends.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.calreren.sdk.android.ui.JGOSceneLayoutSwitchAnimation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Ends the fade of a scene switch: when the incoming view's fade-in ends (or is cancelled), the
 * suspended switch resumes. The view's property animator keeps its listener for later animations,
 * so the listener removes itself and resumes only once.
 */
internal class SceneResumeListener(
    private val continuation: Continuation<Unit>,
    private val sceneSwitch: JGOSceneLayoutSwitchAnimation.SceneSwitch
) : AnimatorListenerAdapter() {
    private var resumed = false

    override fun onAnimationEnd(animation: Animator) {
        if (resumed) return
        resumed = true
        sceneSwitch.toView.animate().setListener(null)
        // Alpha is forced to 1 so a fade cut short still leaves the view fully visible.
        sceneSwitch.toView.alpha = 1f
        continuation.resume(Unit)
    }
}
