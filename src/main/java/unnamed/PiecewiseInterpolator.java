/*
 * Maps animation progress through evenly spaced sample values, interpolating linearly between
 * neighbours and clamping input at or beyond 0 and 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator
{
    public final float step;
    public final float[] values;
    
    public PiecewiseInterpolator(final float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }
    
    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // With 5 values the step is 0.25, and input 0.6 gives segment 2 with local t 0.4, so the
        // result is values[2] + 0.4 * (values[3] - values[2]). min keeps the index inside the last
        // segment.
        final int min = Math.min((int)((this.values.length - 1) * input), this.values.length - 2);
        input = (input - this.step * min) / this.step;
        final float[] values = this.values;
        return values[min] + input * (values[min + 1] - values[min]);
    }
}
