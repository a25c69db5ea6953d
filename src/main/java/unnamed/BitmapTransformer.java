/*
 * Contract for a named step that processes a Bitmap, given a size resolver and a continuation.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapTransformer {
    Object process(Bitmap bitmap, SizeResolver sizeResolver, Continuation continuation);

    String getName();
}
