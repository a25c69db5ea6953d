/*
 * Helpers that decide whether EXIF orientation should be applied for a given policy and MIME type,
 * and that test the rotation value ExifData reports through a().
 */
package unnamed;

import coil.decode.ExifOrientationPolicy;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public abstract class ExifOrientationUtils {
    public static final Set SUPPORTED_MIME_TYPES = aa6.j(new String[]{"image/jpeg", "image/webp", "image/heic", "image/heif"});

    public static final boolean hasExifRotation(ExifData exifData) {
        return exifData.a() > 0;
    }

    /**
     * For example, an a() value of 180 counts as a rotation for hasExifRotation but does not swap
     * width and height here.
     */
    public static final boolean swapsDimensions(ExifData exifData) {
        return exifData.a() == 90 || exifData.a() == 270;
    }

    public static final boolean shouldApplyExif(ExifOrientationPolicy exifOrientationPolicy, String mimeType) {
        switch (exifOrientationPolicy) {
            case RESPECT_PERFORMANCE:
                // A null type, or one outside the set such as image/png, yields false.
                return mimeType != null && SUPPORTED_MIME_TYPES.contains(mimeType);
            case IGNORE:
                return false;
            case RESPECT_ALL:
                return true;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
