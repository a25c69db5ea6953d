package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HashMapCache extends LruCacheBase {

    public final HashMap map = new HashMap();

    /**
     * @return the entry in the cache linked to the key
     */
    @Override
    public Entry get(Object key) {
        return (Entry)map.get(key);
    }

    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    /**
     * Never replaces an existing value. If the key is present, its old value is returned and the
     * cache is unchanged. Null means a new entry was added.
     */
    @Override
    public Object put(Object key, Object value) {

        //if the value already exists in the cache, return it
        Entry entry = get(key);
        if(entry != null) {
            return entry.value;
        }

        map.put(key, createEntry(key, value));

        return null;
    }

    @Override
    public Object remove(Object key) {
        // The base class removes the key first, then the map entry goes.
        Object result = super.remove(key);

        map.remove(key);

        return result;
    }

    /**
     * Returns null for an absent key rather than dereferencing a missing entry.
     */
    public Map.Entry getEntry(Object key) {

        if(contains(key)) {
            return ((Entry)map.get(key)).node;
        }

        return null;
    }
}
