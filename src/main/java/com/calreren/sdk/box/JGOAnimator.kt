package com.calreren.sdk.box

import app.box.form.AnnulusBox
import app.box.form.Animatable
import com.calreren.sdk.box.params.JGONodeAttributeKey
import kotlinx.coroutines.sync.withLock

/**
 * Drives annulus and box attribute animations through the given executor, each run on the scene's
 * event loop while holding the scene lock.
 */
class JGOAnimator(val animationExecutor: Animatable) {

	enum class AnimateEasing {
		LINEAR,
		EASE_IN,
		EASE_OUT,
		EASE_IN_OUT;

		companion object
	}

	private fun setAnnulusValue(
		box: AnnulusBox,
		key: JGONodeAttributeKey,
		value: Double
	) {
		when (key) {
			JGONodeAttributeKey.ANNULUSBOX_START_ANGLE -> box.startAngle.set(value)
			JGONodeAttributeKey.ANNULUSBOX_ARC -> box.arc.set(value)
			JGONodeAttributeKey.ANNULUSBOX_RADIUS -> box.radius.set(value)
			JGONodeAttributeKey.ANNULUSBOX_THICKNESS -> box.thickness.set(value)
			else -> {}
		}
	}

	/**
	 * Only the four annulus keys are animated; any other key returns without launching anything.
	 */
	fun animateAnnulus(
		box: AnnulusBox,
		obsKey: JGONodeAttributeKey,
		endValue: Double
	) {
		if (box.isDestroyed) return

		if (obsKey != JGONodeAttributeKey.ANNULUSBOX_ARC
			&& obsKey != JGONodeAttributeKey.ANNULUSBOX_START_ANGLE
			&& obsKey != JGONodeAttributeKey.ANNULUSBOX_RADIUS
			&& obsKey != JGONodeAttributeKey.ANNULUSBOX_THICKNESS
		) return

		val loop = box.container.scene.context.eventLoop
		loop.launch {
			box.container.scene.context.lock.mutex.withLock {
				// The start is read inside the lock so it reflects the value at the moment the
				// animation begins.
				val startValue = when (obsKey) {
					JGONodeAttributeKey.ANNULUSBOX_ARC -> box.currentArc()
					JGONodeAttributeKey.ANNULUSBOX_RADIUS -> (box.radius.get() as Number).toDouble()
					JGONodeAttributeKey.ANNULUSBOX_THICKNESS -> (box.thickness.get() as Number).toDouble()
					JGONodeAttributeKey.ANNULUSBOX_START_ANGLE -> box.currentStartAngle()
					else -> 0.0
				}

				// A non-finite end value clears the stored value and falls back to the box's current one
				val actualEnd = if (endValue.isInfinite() || endValue.isNaN()) {
					when (obsKey) {
						JGONodeAttributeKey.ANNULUSBOX_START_ANGLE -> {
							box.startAngle.set(null)
							box.currentStartAngle()
						}
						JGONodeAttributeKey.ANNULUSBOX_ARC -> {
							box.arc.set(null)
							box.currentArc()
						}
						else -> endValue
					}
				} else endValue

				val duration = (box.animationDuration.get() as Number).toDouble()
				// Durations of 50 ms or less, or no change in value, set the end value at once
				// instead of animating.
				if (duration <= 50 || startValue == actualEnd) {
					setAnnulusValue(box, obsKey, actualEnd)
				} else {
					animationExecutor.animate(
						from = startValue.toFloat(),
						to = actualEnd.toFloat(),
						durationMillis = duration.toLong(),
						easing = AnimateEasing.EASE_IN_OUT,
						onTick = { f -> setAnnulusValue(box, obsKey, f.toDouble()) }
					)
				}
			}
		}
	}

	/**
	 * Returns once the work is launched; the animation itself runs later on the event loop.
	 */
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
			box.container.scene.context.logger.info(
				tag = "JGOAnimator",
				getMsg = { "Ignoring animation; box is destroyed" },
			)
			return
		}

		box.container.scene.context.eventLoop.launch {
			box.container.scene.context.lock.mutex.withLock {
				// The resolved range gives the start and end used below, so setAttribute receives
				// endInclusive even when no animation runs.
				val transform = box.attributeResolver.resolveRange(
					attribute,
					fromValue,
					toValue,
					toggle
				)

				// Under 50 ms the end value is applied directly, so a 50 ms duration animates here
				// but not in animateAnnulus.
				if (durationInMillis < 50) {
					box.setAttribute(attribute, transform.endInclusive)
					return@withLock
				}

				if (transform.start != transform.endInclusive) {
					animationExecutor.animate(
						from = transform.start.toFloat(),
						to = transform.endInclusive.toFloat(),
						durationMillis = durationInMillis.toLong(),
						easing = easing,
						onTick = { f -> box.setAttribute(attribute, f.toDouble()) }
					)
				} else {
					box.setAttribute(
						key = attribute,
						value = transform.endInclusive
					)
				}
			}
		}
	}

	companion object
}
