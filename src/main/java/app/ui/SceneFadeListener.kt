/*
 * Runs when the outgoing view's turn animation ends. It resets that view, shows the incoming one
 * and starts its turn-in, whose end resumes the suspended switch coroutine once.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.calreren.sdk.android.ui.JGOSceneLayoutSwitchAnimation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Drives the second half of a 3D scene switch: once the outgoing view has turned edge-on, it is
 * hidden and turned back flat (it becomes the next buffer), the incoming view is shown and turned
 * in, easing out, and the suspended switch resumes when that ends.
 */
internal class SceneFadeListener(
    private val continuation: Continuation<Unit>,
    private val sceneSwitch: JGOSceneLayoutSwitchAnimation.SceneSwitch,
    private val outAnim: Animator,
    private val inAnim: Animator
) : AnimatorListenerAdapter() {
    private var finished = false

    override fun onAnimationEnd(animation: Animator) {
        // Removed first so a later run of outAnim doesn't call this again.
        outAnim.removeListener(this)
        sceneSwitch.fromView?.apply {
            visibility = View.INVISIBLE
            // Rotation is cleared so the hidden view is flat when it is reused.
            rotationX = 0f
            rotationY = 0f
        }
        sceneSwitch.toView.visibility = View.VISIBLE
        inAnim.interpolator = LinearOutSlowInInterpolator()
        inAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                inAnim.removeListener(this)
                // An animator's end also fires after a cancel; the flag keeps the continuation
                // from being resumed twice, which would throw.
                if (finished) return
                finished = true
                continuation.resume(Unit)
            }
        })
        inAnim.start()
    }
}
