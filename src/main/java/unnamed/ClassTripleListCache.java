/*
 * Caches lists keyed by a triple of classes, guarding the map with its own lock. lookup reuses one
 * TypeKey held in cachedKey to avoid allocating per lookup, while store always builds a fresh key.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassTripleListCache {
    public final AtomicReference cachedKey = new AtomicReference();
    public final CacheMap cache = new CacheMap();

    public List lookup(Class gear, Class labeltable, Class leveltable) {
        // getAndSet(null) gives this thread sole use of the key; a concurrent caller sees null and
        // allocates its own.
        TypeKey key = (TypeKey) this.cachedKey.getAndSet(null);
        if (key == null) {
            key = new TypeKey(gear, labeltable, leveltable);
        } else {
            key.set(gear, labeltable, leveltable);
        }
        List cached = null;
        synchronized (this.cache) {
            Object value = this.cache.get(key);
            if (value != null) {
                cached = (List) value;
            }
        }
        this.cachedKey.set(key);
        return cached;
    }

    public void store(Class gear, Class labeltable, Class leveltable, List list) {
        synchronized (this.cache) {
            this.cache.put(new TypeKey(gear, labeltable, leveltable), list);
        }
    }
}
