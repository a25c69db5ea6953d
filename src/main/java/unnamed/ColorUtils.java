package unnamed;

import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

public abstract class ColorUtils {

    /**
     * Scales the existing alpha rather than replacing it: alpha 200 with alphaFactor 0.5 gives 100, and RGB
     * is unchanged.
     */
    public static final int withAlpha(int color, float alphaFactor) {
        return Color.argb(MathKt.roundToInt(Color.alpha(color) * alphaFactor), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static final int resolveThemeColor(Context context, int attr) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        // If the attribute does not resolve, data keeps its default of 0.
        return typedValue.data;
    }
}
