/*
 * Watches the accelerometer for shakes. When one is detected while the interaction handler is
 * paused, it queues that handler's dialog shake trigger if a dialog manager exists, and otherwise
 * resets internalAppSettings. Registration happens in onAppStarted, which also reseeds the
 * magnitude state to gravity; the two flags keep each sensor registered at most once. Every
 * accelerometer sample updates a smoothed change in magnitude, and a shake fires when it reaches
 * SHAKE_THRESHOLD at least two seconds after the previous one.
 */
package com.calreren.sdk.android

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.runtime.AppCycleObservable
import app.runtime.BaseAppCycleListener
import app.runtime.InteractionHandler
import app.runtime.Resettable
import com.calreren.sdk.property.JGOPropertyManager
import util.ext.addListener
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Detects device shakes from the accelerometer.
 */
class JGOSensors internal constructor(
    lifecycleEvents: AppCycleObservable,
    private val shakeMonitor: InteractionHandler,
    private val appContext: Context,
    private val propertyManager: JGOPropertyManager,
    private val internalAppSettings: Resettable
) {
    /**
     * Lazy, so the system service is looked up only on first use, by onAppStarted or
     * getSensorManager.
     */
    private val mSensorManager: SensorManager by lazy {
        appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    // Sensor data object for keeping track of shake data.
    private var smoothedDelta: Float = 0F
    /**
     * Acceleration magnitudes of this and the previous sample, in m/s²; seeded to gravity on app
     * start.
     */
    private var currentMagnitude: Float = 0F
    private var previousMagnitude: Float = 0F
    /**
     * Wall-clock time of the last shake; starting at 0 lets the first shake fire at once.
     */
    private var lastShakeMillis: Long = 0L
    private var hasAccelerometerListener: Boolean = false
    private var beaconListenerRegistered: Boolean = false

    /**
     * Returns the same lazily created SensorManager the listener is registered with.
     */
    fun getSensorManager() = mSensorManager

    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {

            if (event == null || event.sensor == null) return

            // Accelerometer sensor handling
            when (event.sensor.type) {

                // Each sample adds its magnitude change to 0.9 times the running value, so steady
                // jolts build up: a change of 5 per sample gives 5, 9.5, then 13.55, crossing 12
                // on the third sample, while a resting phone decays toward 0. The absolute value
                // is compared, so sharp drops count as well as rises.
                Sensor.TYPE_ACCELEROMETER -> {

                    // acceleration (m/s^2)
                    // per sensor sample
                    val accelX = event.values[0]
                    val accelY = event.values[1]
                    val accelZ = event.values[2]

                    // shift magnitude
                    previousMagnitude = currentMagnitude

                    // current acceleration magnitude (not a vector)
                    // i.e. how hard is the phone shaking?
                    currentMagnitude = sqrt((accelX * accelX) + (accelY * accelY) + (accelZ * accelZ))

                    // difference in magnitudes
                    val delta = currentMagnitude - previousMagnitude

                    // new average
                    // apply exponential filter
                    smoothedDelta = smoothedDelta * .9f + delta

                    // allow 2 sec debounce
                    if (abs(smoothedDelta) >= SHAKE_THRESHOLD
                        && System.currentTimeMillis() - lastShakeMillis >= 2000L
                    ) {
                        // A crossing within 2000 ms of this one is ignored even if smoothedDelta
                        // stays above the threshold.
                        lastShakeMillis = System.currentTimeMillis()

                        // Stays true when shakeMonitor is not paused, so the shake then has no
                        // effect here.
                        var handled = true
                        if(shakeMonitor.isPaused) {
                            // With a dialog manager present, handled is true whether or not
                            // shakeTrigger exists; only a null dialogManager leaves it false.
                            handled = shakeMonitor.dialogManager?.let {
                                // The trigger is queued on the action queue of the dialog scene's
                                // context rather than run directly.
                                val root = it.params.scene.context.actionQueue
                                val trigger = it.shakeTrigger

                                if(trigger != null) {
                                    root.enqueueAction(trigger)
                                }
                            } != null

                        }

                        if(!handled) {
                            // Reached only when shakeMonitor is paused and has no dialog manager.
                            internalAppSettings.reset()
                        }
                    }
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    init {

        addListener(
            lifecycleEvents,
            object: BaseAppCycleListener() {
                override fun onAppStarted() {
                    smoothedDelta = 0F
                    // With both seeded to gravity, a phone at rest gives a first delta near zero
                    // instead of a jump of about 9.8 from a zero start feeding the smoothed value.
                    currentMagnitude = SensorManager.GRAVITY_EARTH
                    previousMagnitude = SensorManager.GRAVITY_EARTH

                    // Later app starts skip registration, so the listener is added once.
                    if (hasAccelerometerListener.not()) {
                        hasAccelerometerListener = true
                        mSensorManager.registerListener(
                            sensorListener,
                            mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                            SensorManager.SENSOR_DELAY_NORMAL
                        )
                    }

                    // Do we need beacon sensor listening?
                    if (propertyManager.activeProperty.supportBeacon() && beaconListenerRegistered.not()) {
                        // Step-counter registration depends on the active property's
                        // supportBeacon, happens at most once and shares sensorListener.
                        beaconListenerRegistered = true
                        mSensorManager.registerListener(
                            sensorListener,
                            mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                            SensorManager.SENSOR_DELAY_FASTEST
                        )
                    }
                }
            }
        )
    }

    companion object {
        /**
         * Compared with the absolute smoothed magnitude change, in m/s².
         */
        private const val SHAKE_THRESHOLD = 12
    }
}
