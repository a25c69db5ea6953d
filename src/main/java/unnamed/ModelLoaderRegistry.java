/*
 * Maps model classes to model loaders. Factories are appended to a MultiModelLoaderFactory, and
 * the loaders built for each class are cached in a LoaderCache. getApplicableLoaders reads the
 * cached list for the model's runtime class and keeps only the loaders that handle that model.
 * Cache access happens inside synchronized registry methods, and append empties the cache so the
 * next lookup rebuilds from the updated factory set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
   public final ModelLoaderRegistry.LoaderCache cache;
   public final MultiModelLoaderFactory multiFactory;

   public ModelLoaderRegistry(ListPool pool) {
      this(new MultiModelLoaderFactory(pool));
   }

   public ModelLoaderRegistry(MultiModelLoaderFactory multiFactory) {
      this.cache = new ModelLoaderRegistry.LoaderCache();
      this.multiFactory = multiFactory;
   }

   /**
    * Throws NullPointerException for a null model.
    */
   public static Class getModelClass(Object model) {
      return model.getClass();
   }

   public synchronized void append(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
      this.multiFactory.add(modelClass, dataClass, factory);
      this.cache.clear();
   }

   public synchronized List getLoaders(Class modelClass) {
      return this.multiFactory.getLoaders(modelClass);
   }

   public List getApplicableLoaders(Object model) {
      List loaders = this.getCachedLoaders(getModelClass(model));
      int size = loaders.size();
      List filtered = Collections.emptyList();
      boolean isEmpty = true;

      // The result list is created lazily at the first match and sized for the loaders left. For
      // example, with 5 loaders and the first match at index 2, it gets capacity 3. When nothing
      // matches, the immutable empty list is returned.
      for(int i = 0; i < size; ++i) {
         ModelLoader loader = (ModelLoader)loaders.get(i);
         if(loader.handles(model)) {
            if(isEmpty) {
               filtered = new ArrayList(size - i);
               isEmpty = false;
            }

            filtered.add(loader);
         }
      }

      return filtered;
   }

   public final synchronized List getCachedLoaders(Class modelClass) {
      List loaders = this.cache.get(modelClass);
      if(loaders == null) {
         // Cached lists are unmodifiable, so callers cannot alter the shared entry.
         loaders = Collections.unmodifiableList(this.multiFactory.getModelLoaders(modelClass));
         this.cache.put(modelClass, loaders);
      }

      return loaders;
   }

   public static class LoaderCache {
      public final Map entries = new HashMap();

      public void clear() {
         this.entries.clear();
      }

      public List get(Class modelClass) {
         ModelLoaderRegistry.LoaderCache.CachedLoaders cachedLoaders = (ModelLoaderRegistry.LoaderCache.CachedLoaders)this.entries.get(modelClass);
         List loaders;
         if(cachedLoaders == null) {
            loaders = null;
         } else {
            loaders = cachedLoaders.loaders;
         }

         return loaders;
      }

      public void put(Class modelClass, List loaders) {
         // HashMap.put stores the new entry before the old one is detected, so the exception fires
         // with the replacement already in place.
         if(this.entries.put(modelClass, new ModelLoaderRegistry.LoaderCache.CachedLoaders(loaders)) != null) {
            throw new IllegalStateException("Already cached loaders for model: " + modelClass);
         }
      }

      public static class CachedLoaders {
         public final List loaders;

         public CachedLoaders(List loaders) {
            this.loaders = loaders;
         }
      }
   }
}
