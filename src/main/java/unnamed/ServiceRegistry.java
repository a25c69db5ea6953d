/*
 * Hands out shared services. Some come from other singletons, while local storage and the config
 * store are created on demand and cached under their interface class name as weak references.
 * Because only a weak reference is held, a service with no other strong holders can be collected,
 * and the next call then creates a new instance.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public abstract class ServiceRegistry {
   public static final Map instances = new HashMap();

   /**
    * Returns null both when no entry exists and when the entry's referent has already been
    * collected.
    */
   public static final Object getCachedInstance(String key) {
      if (instances.containsKey(key)) {
         return ((WeakReference)instances.get(key)).get();
      }

      return null;
   }

   public static final int getMaxResults() {
      ThemeProvider provider = ThemeProvider.getInstance();
      // Falls back to 200 when ThemeProvider.getInstance() returns null.
      return provider != null ? provider.getMaxResults() : 200;
   }

   public static final synchronized Executor getExecutor() {
      return AsyncRunner.getInstance().getExecutor();
   }

   public static final synchronized DatabaseManager getServiceLocator() {
      return DatabaseManager.getInstance();
   }

   public static final synchronized LocalStorage getCacheService() {
      String name = LocalStorage.class.getName();
      Object service = getCachedInstance(name);
      // A null here covers both a first call and a collected instance; the new entry replaces any
      // stale one under the same key.
      if (service == null) {
         service = new DefaultLocalStorage();
         instances.put(name, new WeakReference(service));
      }

      return (LocalStorage)service;
   }

   public static final synchronized ConfigStore getConfigStore() {
      String name = ConfigStore.class.getName();
      Object store = getCachedInstance(name);
      if (store == null) {
         store = new DefaultConfigStore();
         instances.put(name, new WeakReference(store));
      }

      return (ConfigStore)store;
   }
}
