/*
 * Performs a suspending switch from one scene view to another, choosing a fade, slide or flip
 * animation from the JGOTransition value. Each animated branch suspends until its animation
 * finishes. Fade and flip resume through listener objects that receive the continuation, and slide
 * waits for a fixed delay. Every path then yields once, hides the old view, and empties the old
 * view if it is a ViewGroup. Finally it makes the new view visible. The two component operators at
 * the end let a TransitionPair be destructured as (outAnim, inAnim).
 */
package com.calreren.sdk.android.ui

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import app.ui.SceneFadeListener
import app.ui.SceneResumeListener
import app.ui.image.ViewGroupInteractionHelper
import com.calreren.sdk.R
import com.calreren.sdk.box.params.JGOTransition
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import kotlin.coroutines.suspendCoroutine

internal object JGOSceneLayoutSwitchAnimation {
    /**
     * Holds information about a scene transition.
     */
    class SceneSwitch(
        val fromView: View?,
        val toView: View,
        val transition: JGOTransition)

    /**
     * Handles doing simple animations between two views.
     */
    @Suppress("LongMethod", "MagicNumber", "NestedBlockDepth", "ReturnCount")
    suspend fun animateViewSwitcher(sceneSwitch: SceneSwitch) {
        /**
         * This `when` is a statement, so any transition not listed here runs no animation and goes
         * straight to cleanup.
         */
        when (sceneSwitch.transition) {
            JGOTransition.TT_NONE -> {
                // nothing to animate; the cleanup below does the switch
            }

            JGOTransition.TT_FADE -> {
                // The coroutine stays suspended until cb is resumed, and here only
                // SceneResumeListener receives cb.
                suspendCoroutine<Unit> { cb ->
                    val duration = sceneSwitch.toView.resources.getInteger(R.integer.scene_transition_fade_duration_ms)

                    sceneSwitch.toView.visibility = View.VISIBLE
                    sceneSwitch.toView.bringToFront()
                    // toView is brought to the front and starts fully transparent, so it fades in
                    // over fromView. fromView stays drawn underneath until cleanup hides it.
                    sceneSwitch.toView.alpha = 0f
                    sceneSwitch.toView
                        .animate()
                        .setInterpolator(FastOutSlowInInterpolator())
                        .setDuration(duration.toLong())
                        .alpha(1f)
                        .setListener(SceneResumeListener(cb, sceneSwitch))
                }
            }

            JGOTransition.TT_SLIDE_LEFT,
            JGOTransition.TT_SLIDE_RIGHT,
            JGOTransition.TT_SLIDE_UP,
            JGOTransition.TT_SLIDE_DOWN -> {
                val ctx = sceneSwitch.toView.context

                // Maps each slide direction to an (out, in) pair of view animations loaded from
                // resources. The else branch cannot be reached from the outer cases.
                val (outAnim, inAnim) = when (sceneSwitch.transition) {
                    JGOTransition.TT_SLIDE_LEFT -> JGOTransition.TransitionPair(
                        AnimationUtils.loadAnimation(ctx, R.anim.jgo_slide_left_out),
                        AnimationUtils.loadAnimation(ctx, R.anim.jgo_slide_left_in))

                    JGOTransition.TT_SLIDE_RIGHT -> JGOTransition.TransitionPair(
                        AnimationUtils.loadAnimation(ctx, R.anim.jgo_slide_right_out),
                        AnimationUtils.loadAnimation(ctx, R.anim.jgo_slide_right_in))

                    JGOTransition.TT_SLIDE_UP -> JGOTransition.TransitionPair(
                        AnimationUtils.loadAnimation(ctx, R.anim.jgo_slide_up_out),
                        AnimationUtils.loadAnimation(ctx, R.anim.jgo_slide_up_in))

                    JGOTransition.TT_SLIDE_DOWN -> JGOTransition.TransitionPair(
                        AnimationUtils.loadAnimation(ctx, R.anim.jgo_slide_down_out),
                        AnimationUtils.loadAnimation(ctx, R.anim.jgo_slide_down_in))

                    else -> throw IllegalArgumentException()
                }

                // Replaces whatever interpolator the animation resources define.
                outAnim.interpolator = FastOutSlowInInterpolator()
                inAnim.interpolator = FastOutSlowInInterpolator()
                sceneSwitch.toView.visibility = View.VISIBLE
                // fromView is null when there is no previous scene, and then only toView slides
                // in.
                sceneSwitch.fromView?.startAnimation(outAnim)
                sceneSwitch.toView.startAnimation(inAnim)
                // Waits for the in-animation's duration plus 32 ms rather than for an end
                // callback. For example, a 300 ms in-animation means a 332 ms wait.
                delay(inAnim.duration + 32)
            }

            JGOTransition.TT_FLIP_LEFT,
            JGOTransition.TT_FLIP_RIGHT,
            JGOTransition.TT_FLIP_UP,
            JGOTransition.TT_FLIP_DOWN -> {
                val fromView = sceneSwitch.fromView
                val toView = sceneSwitch.toView

                // Each flip turns the old view from 0° to ±90° and the new view from ∓90° to 0°,
                // each over 200 ms. For FLIP_LEFT, the old view goes 0→90 on Y and the new view
                // goes -90→0. The new view's motion continues from the opposite edge-on angle.
                val (outAnim, inAnim) = when (sceneSwitch.transition) {
                    JGOTransition.TT_FLIP_LEFT -> JGOTransition.TransitionPair(
                        ObjectAnimator.ofFloat(fromView, "rotationY", 0.0f, 90.0f).apply {
                            duration = 200
                            interpolator = LinearInterpolator()
                        },

                        ObjectAnimator.ofFloat(toView, "rotationY", -90.0f, 0.0f).apply {
                            duration = 200
                            interpolator = LinearInterpolator()
                        })

                    JGOTransition.TT_FLIP_RIGHT -> JGOTransition.TransitionPair(
                        ObjectAnimator.ofFloat(fromView, "rotationY", 0.0f, -90.0f).apply {
                            duration = 200
                            interpolator = LinearInterpolator()
                        },

                        ObjectAnimator.ofFloat(toView, "rotationY", 90.0f, 0.0f).apply {
                            duration = 200
                            interpolator = LinearInterpolator()
                        })

                    JGOTransition.TT_FLIP_UP -> JGOTransition.TransitionPair(
                        ObjectAnimator.ofFloat(fromView, "rotationX", 0.0f, 90.0f).apply {
                            duration = 200
                            interpolator = LinearInterpolator()
                        },

                        ObjectAnimator.ofFloat(toView, "rotationX", -90.0f, 0.0f).apply {
                            duration = 200
                            interpolator = LinearInterpolator()
                        })

                    JGOTransition.TT_FLIP_DOWN -> JGOTransition.TransitionPair(
                        ObjectAnimator.ofFloat(fromView, "rotationX", 0.0f, -90.0f).apply {
                            duration = 200
                            interpolator = LinearInterpolator()
                        },

                        ObjectAnimator.ofFloat(toView, "rotationX", 90.0f, 0.0f).apply {
                            duration = 200
                            interpolator = LinearInterpolator()
                        })

                    else -> throw IllegalArgumentException()
                }

                // Hide the new view until the old one has rotated out
                sceneSwitch.toView.visibility = View.INVISIBLE

                // Animate the old view rotating out of its orientation
                outAnim.interpolator = FastOutLinearInInterpolator()
                // Only outAnim is started here. inAnim and cb are passed to SceneFadeListener on
                // outAnim, so whether the new view rotates in and when the call resumes depend on
                // that listener.
                suspendCoroutine<Unit> { cb ->
                    outAnim.addListener(SceneFadeListener(cb, sceneSwitch, outAnim, inAnim))
                    outAnim.start()
                }
            }
        }

        // Yield once before cleaning up the old view
        yield()

        /**
         * Cleanup runs for every transition. fromView ends up GONE, and as a ViewGroup it loses
         * all its children, so it cannot be shown again without being repopulated.
         */
        sceneSwitch.fromView?.apply {
            visibility = View.GONE
            if (this is ViewGroup) {
                this.clearDisappearingChildren()
                this.clearAnimation()
                ViewGroupInteractionHelper.resetViewGroup(this)
                this.removeAllViews()
            }
        }

        /**
         * Needed for TT_NONE, which never shows toView, and for flips, which set toView INVISIBLE
         * before rotating.
         */
        sceneSwitch.toView.visibility = View.VISIBLE
    }
}

/** Lets a transition's animation pair be destructured as (outAnim, inAnim). */
internal operator fun <T> JGOTransition.TransitionPair<T>.component1(): T = outAnim

/**
 * Returning inAnim second makes `val (outAnim, inAnim)` match the pair's field order.
 */
internal operator fun <T> JGOTransition.TransitionPair<T>.component2(): T = inAnim
