/*
 * Runs a float animation on Android's ValueAnimator inside a suspending call, on the dispatcher
 * taken from threads.begin. The requested easing picks an interpolator, and every animated value
 * is passed to frameCallback. The coroutine resumes only when the animator reports its end, so
 * callers can await the whole animation before going on.
 */
package com.calreren.sdk.android.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import app.box.form.Animatable
import app.data.convert.TimeProvider

import com.calreren.sdk.box.JGOAnimator

import kotlinx.coroutines.withContext

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class JGOAndroidAnimationExecutor(val threads: TimeProvider): Animatable {
    override suspend fun animate(
        startValue: Float,
        endValue: Float,
        durationMs: Long,
        easing: JGOAnimator.AnimateEasing,
        frameCallback: (Float) -> Unit
    ): Unit = withContext(threads.begin) {
        // The animator runs from startValue to endValue over durationMs milliseconds; for example,
        // 0f to 1f over 300 ms reports values rising from 0 to 1.
        val animator = ValueAnimator.ofFloat(startValue, endValue)
        animator.duration = durationMs
        // The when has no else branch, so it covers every easing constant, and adding a new
        // constant forces a matching interpolator here.
        animator.interpolator = when (easing) {
            JGOAnimator.AnimateEasing.EASE_IN_OUT -> FastOutSlowInInterpolator()
            JGOAnimator.AnimateEasing.EASE_IN -> FastOutLinearInInterpolator()
            JGOAnimator.AnimateEasing.EASE_OUT -> LinearOutSlowInInterpolator()
            JGOAnimator.AnimateEasing.LINEAR -> LinearInterpolator()
        }
        // ValueAnimator.ofFloat produces Float values, so this cast holds for each update.
        animator.addUpdateListener { frameCallback(it.animatedValue as Float) }
        // The end listener is attached before start(), so the end event cannot fire before the
        // continuation is ready; ValueAnimator also calls onAnimationEnd after a cancel, which
        // resumes the coroutine.
        suspendCoroutine<Unit> { continuation ->
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    continuation.resume(Unit)
                }
            })
            animator.start()
        }
    }
}
