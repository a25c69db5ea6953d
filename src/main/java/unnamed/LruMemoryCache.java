/*
 * Size-bounded cache that evicts the least recently accessed entries. An access-ordered
 * LinkedHashMap keeps the oldest entry first, and size tracks the sum of sizeOf over stored
 * values, which counts each value as 1 unless a subclass overrides sizeOf. put adds an entry and
 * then trims to maxSize. trimToSize removes entries from the head until the total fits and calls
 * the no-op hook entryRemoved for each one.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruMemoryCache
{
    public final long initialMaxSize;
    public final Map map;
    public long maxSize;
    public long size;
    
    public LruMemoryCache(final long maxSize) {
        // The third argument, true, orders entries by access, so a get moves its key to the tail
        // and the head is the next to be evicted.
        this.map = new LinkedHashMap(100, 0.75f, true);
        this.maxSize = maxSize;
        this.initialMaxSize = maxSize;
    }
    
    public void entryRemoved(final Object key, final Object value) {
    }
    
    public void evictAll() {
        this.trimToSize(0L);
    }
    
    public synchronized Object get(final Object key) {
        return this.map.get(key);
    }
    
    public synchronized long getMaxSize() {
        return this.maxSize;
    }
    
    public synchronized Object put(final Object key, final Object value) {
        final long sizeOf = this.sizeOf(value);
        // A value as large as the whole cache is never stored; with the default sizeOf and maxSize
        // 1, every put is rejected here.
        if (sizeOf >= this.maxSize) {
            this.entryRemoved(key, value);
            return null;
        }
        if (value != null) {
            this.size += sizeOf;
        }
        final Object put = this.map.put(key, value);
        if (put != null) {
            // Replacing a key subtracts the old value's size, and entryRemoved fires only when the
            // new value is not equal to the old one.
            this.size -= this.sizeOf(put);
            if (!put.equals(value)) {
                this.entryRemoved(key, put);
            }
        }
        this.trimToMaxSize();
        return put;
    }
    
    public synchronized Object remove(final Object key) {
        final Object remove = this.map.remove(key);
        if (remove != null) {
            this.size -= this.sizeOf(remove);
        }
        return remove;
    }
    
    public int sizeOf(final Object value) {
        return 1;
    }
    
    public final void trimToMaxSize() {
        this.trimToSize(this.maxSize);
    }
    
    public synchronized void trimToSize(final long targetSize) {
        while (this.size > targetSize) {
            final Iterator iterator = this.map.entrySet().iterator();
            final Map.Entry entry = (Map.Entry)iterator.next();
            final Object value = entry.getValue();
            this.size -= this.sizeOf(value);
            final Object key = entry.getKey();
            iterator.remove();
            this.entryRemoved(key, value);
        }
    }
}
