/*
 * Declares a contract for reading and resetting cached items and for registering CacheObserver
 * instances.
 */
package unnamed;

import java.util.List;

public interface CacheManager {
   List getCachedItems();

   void clearCache();

   void invalidate();

   void refresh();

   void register(CacheObserver observer);
}
