/*
 * Turns a Drawable into a Bitmap of a requested config and size. A BitmapDrawable is returned as
 * is when its bitmap already has the toSoftware form of the config and either the flag z is set or
 * its scale multiplier is exactly 1. Any other drawable is drawn onto a newly created bitmap whose
 * size comes from the drawable's size times that multiplier.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import coil.size.Scale;

public final class DrawableConverter {
    public static final DrawableConverter instance = new DrawableConverter();

    public final Bitmap toBitmap(Drawable drawable, Bitmap.Config config, SizeResolver sizeResolver, Scale scale, boolean z) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // z short-circuits the size test, so with z true only the config has to match for the
            // existing bitmap to be returned.
            if (isSameConfig(bitmap, config) && isSizeMatching(z, bitmap, sizeResolver, scale)) {
                return bitmap;
            }
        }
        // By Android's contract, mutate() lets this drawable's bounds change without affecting
        // other drawables that share its constant state.
        Drawable mutable = drawable.mutate();
        int width = Drawables.getWidth(mutable);
        // A non-positive width or height from Drawables falls back to 512 px on that axis.
        int height = 512;
        if (width <= 0) {
            width = 512;
        }
        int intrinsicHeight = Drawables.getHeight(mutable);
        if (intrinsicHeight > 0) {
            height = intrinsicHeight;
        }
        // When the size resolver is original, the target size equals the source size on both axes;
        // otherwise each side is converted to pixels with the given scale.
        double multiplier = ScaleCalculator.computeSizeMultiplier(width, height, SizeHelper.isOriginal(sizeResolver) ? width : Drawables.toPx(sizeResolver.getWidth(), scale), SizeHelper.isOriginal(sizeResolver) ? height : Drawables.toPx(sizeResolver.getHeight(), scale), scale);
        // Example: a 100x50 drawable with multiplier 2.0 yields a 200x100 bitmap.
        int bitmapWidth = MathUtils.roundToInt(width * multiplier);
        int bitmapHeight = MathUtils.roundToInt(multiplier * height);
        Bitmap result = Bitmap.createBitmap(bitmapWidth, bitmapHeight, BitmapConfigs.toSoftware(config));
        Intrinsics.checkNotNullExpressionValue(result, "createBitmap(width, height, config)");
        Rect bounds = mutable.getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        // The drawable is stretched to fill the whole bitmap, and its saved bounds are put back
        // afterwards so the caller's drawable keeps its previous layout.
        mutable.setBounds(0, 0, bitmapWidth, bitmapHeight);
        mutable.draw(new Canvas(result));
        mutable.setBounds(left, top, right, bottom);
        return result;
    }

    /**
     * Compares against the config after toSoftware mapping, the same form used when a new bitmap
     * is created.
     */
    public final boolean isSameConfig(Bitmap bitmap, Bitmap.Config config) {
        return bitmap.getConfig() == BitmapConfigs.toSoftware(config);
    }

    public final boolean isSizeMatching(boolean z, Bitmap bitmap, SizeResolver sizeResolver, Scale scale) {
        // True when z is set or when the computed multiplier is exactly 1.0, meaning the bitmap
        // needs no scaling.
        return z || ScaleCalculator.computeSizeMultiplier(bitmap.getWidth(), bitmap.getHeight(), SizeHelper.isOriginal(sizeResolver) ? bitmap.getWidth() : Drawables.toPx(sizeResolver.getWidth(), scale), SizeHelper.isOriginal(sizeResolver) ? bitmap.getHeight() : Drawables.toPx(sizeResolver.getHeight(), scale), scale) == 1.0d;
    }
}
