package unnamed;

import com.google.common.base.Preconditions;

public abstract class DoubleUtils {
    /**
     * Rejects NaN and maps negatives, including -0.0, to 0.0.
     */
    public static double clampNonNegative(double d) {
        Preconditions.checkArgument(!Double.isNaN(d));
        if (d > 0.0d) {
            return d;
        }
        return 0.0d;
    }
}
