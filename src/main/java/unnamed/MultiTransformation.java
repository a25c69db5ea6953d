/*
 * Applies several transformations in sequence as one, feeding each result into the next and
 * recycling intermediate results. The cache key, equals and hashCode all depend on the order of
 * the list.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

@SuppressWarnings("rawtypes")
public class MultiTransformation implements Transformation {
    public final Collection transformations;

    public MultiTransformation(Transformation... transformation) {
        // At least one transformation is required, so the loop in transform always runs at least
        // once.
        if (transformation.length == 0) {
            throw new IllegalArgumentException(
                    "MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformation);
    }

    @Override
    public ChainResponse transform(Context context, ChainResponse resource,
                                     int outWidth, int outHeight) {
        ChainResponse previous = resource;
        for (Transformation transformation : (Collection<Transformation>) transformations) {
            ChainResponse transformed = transformation.transform(context, previous, outWidth, outHeight);
            // An intermediate result is recycled once the next one exists, unless it is the
            // caller's input or the next step returned it unchanged. For example, with A then B,
            // A's output is recycled after B runs, B's output is returned, and the input is left
            // alone.
            if (previous != null
                    && !previous.equals(resource)
                    && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }
        return previous;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (Transformation transformation : (Collection<Transformation>) transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation other = (MultiTransformation) o;
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }
}
