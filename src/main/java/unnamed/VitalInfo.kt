/*
 * Holds a sample count with minimum, maximum and mean values. The empty value has zero samples, a
 * mean of 0.0, a minimum set to Double.MAX_VALUE and a maximum set to -Double.MAX_VALUE.
 */
package unnamed

internal data class VitalInfo(val sampleCount: Int, val minValue: Double, val maxValue: Double, val meanValue: Double) {
    companion object {
        @JvmStatic val empty = VitalInfo(
            0,
            Double.MAX_VALUE,
            -Double.MAX_VALUE,
            0.0
        )
    }
}
