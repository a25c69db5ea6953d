/*
 * Wraps an object as a cache key whose equality and hash follow the wrapped object.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * A cache key that wraps an object and relies on its {@link Object#toString()} for
 * {@link #updateDiskCacheKey(MessageDigest)}.
 */
public final class ObjectKey implements CacheKey {
    public final Object object;

    public ObjectKey(Object object) {
        this.object = ValueChecks.checkNotNull(object);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest md) {
        // The disk key depends only on toString, so objects that are unequal but print the same
        // text share a disk key.
        md.update(object.toString().getBytes(CacheKey.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Only another ObjectKey can be equal; a raw object equal to the wrapped one is not.
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return this.object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.object + "}";
    }
}
