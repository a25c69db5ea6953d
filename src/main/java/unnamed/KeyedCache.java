/*
 * Caches values keyed by a model plus width and height. Lookups take EngineKey objects from a
 * static pool shared by every KeyedCache and guarded by locking on it. A key taken for get goes
 * back to the pool right after the lookup. A key used by put stays in the LruCache until eviction
 * recycles it.
 */
package unnamed;

import java.util.Queue;

public class KeyedCache {
    public final LruCache cache;

    public KeyedCache(long size) {
        cache = new LruCache(size) {
            @Override
            public void onItemEvicted(Object key, Object item) {
                // Only the evicted key is recycled so later obtain calls can reuse it; the value
                // is left alone.
                release((EngineKey) key, item);
            }

            public void release(EngineKey key, Object engineResource) {
                key.recycle();
            }
        };
    }

    public Object get(Object model, int width, int height) {
        EngineKey key = EngineKey.obtain(model, width, height);
        Object cached = cache.get(key);
        // This must come after the lookup: once the key is back in the pool, another obtain may
        // reinitialise it.
        key.recycle();
        return cached;
    }

    public void put(Object model, int width, int height, Object value) {
        EngineKey key = EngineKey.obtain(model, width, height);
        cache.put(key, value);
    }

    public static final class EngineKey {

        public static final Queue<EngineKey> keyPool = QueueFactory.createQueue(0);
        public int width;
        public int height;
        public Object key;

        public static EngineKey obtain(Object key, int width, int height) {
            EngineKey engineKey;
            // Only the poll is locked; init runs outside the lock because a polled key now belongs
            // to this caller alone.
            synchronized (keyPool) {
                engineKey = keyPool.poll();
            }
            if (engineKey == null) {
                engineKey = new EngineKey();
            }
            engineKey.init(key, width, height);
            return engineKey;
        }

        public final void init(Object key, int width, int height) {
            this.key = key;
            this.width = width;
            this.height = height;
        }

        public void recycle() {
            synchronized (keyPool) {
                keyPool.offer(this);
            }
        }

        @Override
        public boolean equals(Object another) {
            boolean result = false;
            if (another instanceof EngineKey) {
                EngineKey other = (EngineKey) another;
                if (width == other.width && height == other.height && key.equals(other.key)) {
                    result = true;
                }
            }
            return result;
        }

        @Override
        public int hashCode() {
            // The model must be non-null, because equals and hashCode call into it. For height 2,
            // width 3 and model hash 5: 31*2+3 = 65, then 31*65+5 = 2020.
            int result = height;
            result = 31 * result + width;
            result = 31 * result + key.hashCode();
            return result;
        }
    }
}
