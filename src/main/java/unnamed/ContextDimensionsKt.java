/*
 * Converts density-independent sizes to pixels by multiplying by the display density from the
 * context's resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public abstract class ContextDimensionsKt {
    public static final int dpToPx(Context dpToPx, float f) {
        Intrinsics.i(dpToPx, "receiver$0");
        Resources resources = dpToPx.getResources();
        Intrinsics.d(resources, "resources");
        // The int cast truncates toward zero: 10.7 at density 2.0 gives 21.4, returned as 21.
        return (int) (f * resources.getDisplayMetrics().density);
    }

    public static final int dpIntToPx(Context dpIntToPx, int i) {
        Intrinsics.i(dpIntToPx, "receiver$0");
        Resources resources = dpIntToPx.getResources();
        Intrinsics.d(resources, "resources");
        return (int) (i * resources.getDisplayMetrics().density);
    }
}
