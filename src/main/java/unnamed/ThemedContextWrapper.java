/*
 * Wraps a Context so that its resources come from CompatResources or VectorEnabledResources,
 * chosen by VectorEnabledResources.isVectorEnabled(). In the vector case the wrapper also gets its
 * own theme, copied from the base. wrap() reuses a cached wrapper per base context from a list of
 * weak references guarded by lock, pruning cleared references before searching, and otherwise
 * creates and records a new wrapper. getTheme and setTheme act on the private theme when it exists
 * and fall back to the base behaviour when it does not.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Context wrapper that supplies its own resources (and, when vector resources are in use, its own
 * theme) on top of the base context. Wrappers are cached per base context.
 */
public class ThemedContextWrapper extends ContextWrapper {

    public static final Object lock = new Object();
    public static ArrayList wrappers;
    public final Resources wrappedResources;
    public final Resources.Theme wrappedTheme;

    public ThemedContextWrapper(Context context) {
        super(context);

        if (VectorEnabledResources.isVectorEnabled()) {
            wrappedResources = new VectorEnabledResources(this, context.getResources());

            // setTo copies the base theme's applied styles into a theme bound to the wrapped
            // resources.
            wrappedTheme = wrappedResources.newTheme();
            wrappedTheme.setTo(context.getTheme());

        } else {
            wrappedResources = new CompatResources(this, context.getResources());
            wrappedTheme = null;
        }
    }

    /**
     * Rejects contexts that are already a wrapper or whose resources are already one of the two
     * wrapper types, so wrap() never nests. It also returns false whenever vector resources are
     * disabled.
     */
    public static boolean shouldWrap(Context baseContext) {
        return !(baseContext instanceof ThemedContextWrapper)
                && !(baseContext.getResources() instanceof CompatResources)
                && !(baseContext.getResources() instanceof VectorEnabledResources)
                && VectorEnabledResources.isVectorEnabled();
    }

    public static Context wrap(final Context context) {
        if (shouldWrap(context)) {
            synchronized (lock) {
                // On first use the list is created empty, so there is nothing to prune or match.
                if (wrappers == null) {
                    wrappers = new ArrayList();
                } else {
                    // Clear stale wrappers
                    for (int i = wrappers.size() - 1; i >= 0; --i) {
                        final WeakReference ref = (WeakReference) wrappers.get(i);
                        if (ref == null || ref.get() == null) {
                            wrappers.remove(i);
                        }
                    }
                    // Find matching wrapper
                    for (int i = wrappers.size() - 1; i >= 0; --i) {
                        final WeakReference ref = (WeakReference) wrappers.get(i);
                        final ThemedContextWrapper wrapper = ref != null ? (ThemedContextWrapper) ref.get() : null;
                        // The match is by identity, so a different Context object with equal
                        // contents gets its own wrapper.
                        if (wrapper != null && wrapper.getBaseContext() == context) {
                            return wrapper;
                        }
                    }
                }
                ThemedContextWrapper wrapper = new ThemedContextWrapper(context);
                // Only a weak reference is kept, so a wrapper that nothing else uses can be
                // collected and is pruned on a later call.
                wrappers.add(new WeakReference(wrapper));
                return wrapper;
            }
        }
        // Contexts that fail shouldWrap are returned unchanged.
        return context;
    }

    @Override
    public AssetManager getAssets() {
        return wrappedResources.getAssets();
    }

    @Override
    public Resources getResources() {
        return wrappedResources;
    }

    @Override
    public Resources.Theme getTheme() {
        return wrappedTheme == null ? super.getTheme() : wrappedTheme;
    }

    @Override
    public void setTheme(int resid) {
        if (wrappedTheme == null) {
            super.setTheme(resid);
        } else {
            // With force set to true, the style overwrites attributes already present in the
            // private theme instead of only filling in missing ones.
            wrappedTheme.applyStyle(resid, true);
        }
    }
}
