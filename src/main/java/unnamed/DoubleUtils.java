/*
 * Clamps a double at zero from below, so -3.5 gives 0.0, while NaN fails a Guava argument check.
 */
package unnamed;

import com.google.common.base.Preconditions;

public abstract class DoubleUtils {
    public static double clampNonNegative(double value) {
        Preconditions.checkArgument(!Double.isNaN(value));
        if (value > 0.0d) {
            return value;
        }
        return 0.0d;
    }
}
