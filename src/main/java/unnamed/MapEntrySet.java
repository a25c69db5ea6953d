/*
 * Entry-set view over a Kotlin MapBuilder. Size, emptiness, iteration and clearing delegate to the
 * backing builder, as do the c and f element checks, which call backing.q and backing.M. Adding
 * entries is not supported and throws UnsupportedOperationException. removeAll and retainAll call
 * backing.m first, then fall back to the inherited implementations.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;

public final class MapEntrySet extends o2
{
    public final MapBuilder backing;
    
    public MapEntrySet(final MapBuilder backing) {
        md3.h(backing, "backing");
        this.backing = backing;
    }
    
    @Override
    public boolean add(final Object entry) {
        // Single adds go through addEntry, so both add paths throw after the element null check.
        return this.addEntry((Map.Entry)entry);
    }
    
    @Override
    public boolean addAll(final Collection collection) {
        md3.h(collection, "elements");
        throw new UnsupportedOperationException();
    }
    
    @Override
    public void clear() {
        this.backing.clear();
    }
    
    @Override
    public boolean c(final Map.Entry entry) {
        md3.h(entry, "element");
        return this.backing.q(entry);
    }
    
    @Override
    public boolean containsAll(final Collection collection) {
        md3.h(collection, "elements");
        // containsAll is answered in one call to backing.p with the whole collection.
        return this.backing.p(collection);
    }
    
    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }
    
    @Override
    public Iterator iterator() {
        return this.backing.w();
    }
    
    @Override
    public boolean f(final Map.Entry entry) {
        md3.h(entry, "element");
        return this.backing.M(entry);
    }
    
    public boolean addEntry(final Map.Entry entry) {
        md3.h(entry, "element");
        throw new UnsupportedOperationException();
    }
    
    @Override
    public boolean removeAll(final Collection collection) {
        md3.h(collection, "elements");
        // backing.m is called before the inherited bulk removal, and retainAll follows the same
        // order.
        this.backing.m();
        return super.removeAll(collection);
    }
    
    @Override
    public boolean retainAll(final Collection collection) {
        md3.h(collection, "elements");
        this.backing.m();
        return super.retainAll(collection);
    }
    
    @Override
    public int a() {
        return this.backing.size();
    }
}
