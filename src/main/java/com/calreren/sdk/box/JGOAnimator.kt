/*
 * Applies a numeric attribute change to a box, either at once or through the Animatable it was
 * built with. Both entry points queue work on the scene executor's foreground and do that work
 * while holding the interaction state's input-channel lock. animateAnnulus accepts only four
 * annulus keys, reads the start value from the box and takes its duration from the box's
 * animateChanges value. animateBox gets both endpoints from the box's attribute resolver. A short
 * duration or equal endpoints means a single direct write, and each animation frame writes the
 * interpolated value back through the same setter.
 */
package com.calreren.sdk.box

import app.box.form.AnnulusBox
import app.box.form.Animatable
import com.calreren.sdk.box.params.JGONodeAttributeKey
import kotlinx.coroutines.sync.withLock

class JGOAnimator(val animationExecutor: Animatable) {

	enum class AnimateEasing {
		LINEAR,
		EASE_IN,
		EASE_OUT,
		EASE_IN_OUT;

		companion object
	}

	/**
	 * Sends a value to one of the four annulus fields and ignores any other key. It serves both
	 * the direct write and the per-frame animation callback.
	 */
	private fun setAnnulusValue(
		box: AnnulusBox,
		key: JGONodeAttributeKey,
		value: Double
	) {
		when (key) {
			JGONodeAttributeKey.ANNULUSBOX_START_ANGLE -> box.startAngle.updateValue(value)
			JGONodeAttributeKey.ANNULUSBOX_ARC -> box.arc.updateValue(value)
			JGONodeAttributeKey.ANNULUSBOX_RADIUS -> box.radius.updateValue(value)
			JGONodeAttributeKey.ANNULUSBOX_THICKNESS -> box.thickness.updateValue(value)
			else -> {}
		}
	}

	fun animateAnnulus(
		box: AnnulusBox,
		obsKey: JGONodeAttributeKey,
		endValue: Double
	) {
		if (box.isDestroyed) return

		// Only the keys that setAnnulusValue handles go on, and any other key returns without
		// queuing work.
		if (obsKey != JGONodeAttributeKey.ANNULUSBOX_ARC
			&& obsKey != JGONodeAttributeKey.ANNULUSBOX_START_ANGLE
			&& obsKey != JGONodeAttributeKey.ANNULUSBOX_RADIUS
			&& obsKey != JGONodeAttributeKey.ANNULUSBOX_THICKNESS
		) return

		val loop = box.params.scene.context.executor
		loop.launchInForeground {
			// The start value is read inside the lock, so the read and the following write or
			// animation start don't interleave with other holders of the same lock.
			box.params.scene.context.interactionState.inputChannel.withLock {
				val startValue = when (obsKey) {
					JGONodeAttributeKey.ANNULUSBOX_ARC -> box.getArc()
					JGONodeAttributeKey.ANNULUSBOX_RADIUS -> (box.radius.value as Number).toDouble()
					JGONodeAttributeKey.ANNULUSBOX_THICKNESS -> (box.thickness.value as Number).toDouble()
					JGONodeAttributeKey.ANNULUSBOX_START_ANGLE -> box.getStartAngle()
					else -> 0.0
				}

				// A non-finite end value clears the stored value and falls back to the box's current one
				val actualEnd = if (endValue.isInfinite() || endValue.isNaN()) {
					// Only start angle and arc have a fallback here. Radius and thickness pass the
					// non-finite value on unchanged.
					when (obsKey) {
						JGONodeAttributeKey.ANNULUSBOX_START_ANGLE -> {
							box.startAngle.updateValue(null)
							box.getStartAngle()
						}
						JGONodeAttributeKey.ANNULUSBOX_ARC -> {
							box.arc.updateValue(null)
							box.getArc()
						}
						else -> endValue
					}
				} else endValue

				// The duration is counted in milliseconds and truncated by toLong. A duration of
				// 50 is written directly here, while animateBox would animate it, because it only
				// writes directly below 50.
				val duration = (box.animateChanges.value as Number).toDouble()
				if (duration <= 50 || startValue == actualEnd) {
					setAnnulusValue(box, obsKey, actualEnd)
				} else {
					// The endpoints are narrowed to Float for the animator and widened back to
					// Double in the callback. Easing is always EASE_IN_OUT.
					animationExecutor.animate(
						startValue.toFloat(),
						actualEnd.toFloat(),
						duration.toLong(),
						AnimateEasing.EASE_IN_OUT,
						{ f -> setAnnulusValue(box, obsKey, f.toDouble()) }
					)
				}
			}
		}
	}

	suspend fun animateBox(
		box: JGOBox,
		attribute: JGONodeAttributeKey,
		durationInMillis: Double,
		easing: AnimateEasing,
		fromValue: Double?,
		toValue: Double,
		toggle: Boolean
	) {
		if (box.isDestroyed) {
			box.params.scene.context.logger.info(
				tag = "JGOAnimator",
				msg = { "Ignoring animation; box is destroyed" },
			)
			return
		}

		box.params.scene.context.executor.launchInForeground {
			box.params.scene.context.interactionState.inputChannel.withLock {
				// The resolver turns fromValue, toValue and toggle into a range. Its start and
				// endInclusive are the animation endpoints.
				val transform = box.attributeResolver.resolve(
					attribute,
					fromValue,
					toValue,
					toggle
				)

				if (durationInMillis < 50) {
					box.setAttributeValue(attribute, transform.endInclusive)
					return@withLock
				}

				// When the endpoints are equal, one write of the end value replaces a
				// zero-distance animation.
				if (transform.start != transform.endInclusive) {
					animationExecutor.animate(
						transform.start.toFloat(),
						transform.endInclusive.toFloat(),
						durationInMillis.toLong(),
						easing,
						{ f -> box.setAttributeValue(attribute, f.toDouble()) }
					)
				} else {
					box.setAttributeValue(
						attrKey = attribute,
						value = transform.endInclusive
					)
				}
			}
		}
	}

	companion object
}
