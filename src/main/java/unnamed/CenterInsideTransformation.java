/*
 * A Glide bitmap transformation that hands the resizing work to TransformationUtils.c. Every
 * instance is interchangeable, so equality, the fixed hash and the cache key depend only on the
 * class.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public class CenterInsideTransformation extends BitmapTransformation {
    /**
     * Written into the digest by b, so every instance contributes the same cache key bytes.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(Key.a_4);

    @Override
    public Bitmap c(BitmapPool pool, Bitmap bitmap, int i, int i2) {
        return TransformationUtils.c(pool, bitmap, i, i2);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CenterInsideTransformation;
    }

    @Override
    public int hashCode() {
        return -670243078;
    }

    @Override
    public void b(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
