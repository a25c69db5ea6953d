/*
 * Detects shakes from accelerometer readings. start registers this listener once, and each reading
 * adds a timestamped flag saying whether its magnitude passed the threshold. Readings older than
 * half a second are dropped, and a shake fires when the kept readings span at least a quarter
 * second and enough of them are flagged. stop unregisters the listener and forgets the readings.
 */
package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Listens to the accelerometer and calls onShake when the device is shaken: most readings within
 * half a second well above gravity.
 */
class ShakeDetector(private val onShake: () -> Unit) : SensorEventListener {
    private var sensorManager: SensorManager? = null
    private val samples = ArrayDeque<Pair<Long, Boolean>>()

    /** Starts listening; returns false when the device has no accelerometer. */
    fun start(sensorManager: SensorManager, sensorDelay: Int): Boolean {
        // A second start while listening returns true and keeps the first registration.
        if (this.sensorManager != null) return true
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return false
        this.sensorManager = sensorManager
        sensorManager.registerListener(this, accelerometer, sensorDelay)
        return true
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
        sensorManager = null
        samples.clear()
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        val accelerating = sqrt(x * x + y * y + z * z) > ACCELERATION_THRESHOLD
        val now = event.timestamp
        samples.addLast(now to accelerating)
        while (samples.isNotEmpty() && now - samples.first().first > WINDOW_NANOS) samples.removeFirst()
        // The loop above never drops the newest reading, so first() always has an element.
        val oldest = samples.first().first
        val accelerated = samples.count { it.second }
        // (n*3+3)/4 is three quarters rounded up: 8 readings need 6 flagged, and 5 need 4.
        // Clearing afterwards keeps the same readings from firing again.
        if (now - oldest >= MIN_WINDOW_NANOS && accelerated >= (samples.size * 3 + 3) / 4) {
            samples.clear()
            onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private companion object {
        /** m/s², about 1.35 g. */
        const val ACCELERATION_THRESHOLD = 13f
        const val WINDOW_NANOS = 500_000_000L
        const val MIN_WINDOW_NANOS = 250_000_000L
    }
}
