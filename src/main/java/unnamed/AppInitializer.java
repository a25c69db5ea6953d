package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.startup.InitializationProvider;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * AppInitializer is responsible for initializing {@link Initializer}
 * instances listed by the app.
 * <p>
 * Each {@link Initializer} component is only initialized once, and related
 * dependencies are automatically resolved.
 */
public final class AppInitializer {

    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile AppInitializer sInstance;

    public static final Object LOCK = new Object();

    public final Set<Class<?>> mDiscovered;

    public final Map<Class<?>, Object> mInitialized;

    public final Context mContext;

    /**
     * Gets a singleton {@link AppInitializer} instance.
     *
     * @param context A {@link Context}; its application context is kept.
     * @return An instance of AppInitializer.
     */
    public static AppInitializer getInstance(Context context) {
        // Only the first caller's context is used; contexts passed later are ignored.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public AppInitializer(Context context) {
        // Keeps the application context, so an activity context passed in is not retained.
        mContext = context.getApplicationContext();
        mDiscovered = new HashSet<>();
        mInitialized = new HashMap<>();
    }

    /**
     * Initialize the app startup library with components that are discovered
     * automatically via {@link InitializationProvider}
     */
    public void start() {
        try {
            // Paired with endSection in finally, so the section closes even when the provider
            // lookup throws.
            Trace.beginSection("Startup");
            ComponentName provider = new ComponentName(
                    mContext.getPackageName(),
                    InitializationProvider.class.getName()
            );
            ProviderInfo providerInfo = mContext.getPackageManager()
                    .getProviderInfo(provider, PackageManager.GET_META_DATA);
            // metaData is null when the provider declares none, and discoverInitializers then does
            // nothing.
            Bundle metadata = providerInfo.metaData;
            discoverInitializers(metadata);
        } catch (PackageManager.NameNotFoundException exception) {
            throw new StartupException(exception);
        } finally {
            Trace.endSection();
        }
    }

    public void discoverInitializers(Bundle metadata) {
        String startup = mContext.getString(StartupStrings.initializerTag);
        if (metadata != null) {
            try {
                Set<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    // A key counts only if its value equals the initializer tag string. The key
                    // itself is then loaded as a class name.
                    if (startup.equals(metadata.getString(key, null))) {
                        Class<?> clazz = Class.forName(key);
                        // Classes that are not Initializer are skipped silently. A class name that
                        // cannot be loaded aborts with StartupException.
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            mDiscovered.add(clazz);
                        }
                    }
                }
                // One initializing set is shared across all discovered roots.
                for (Class<?> component : mDiscovered) {
                    doInitialize(component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    /**
     * Initializes and returns the corresponding component.
     *
     * @param component The component which needs to be initialized.
     * @return The initialized instance
     */
    public Object get(Class<?> component) {
        // Holds LOCK for the whole creation, so concurrent get calls for one component create it
        // once.
        synchronized (LOCK) {
            Object initialized = mInitialized.get(component);
            if (initialized == null) {
                initialized = doInitialize(component, new HashSet<>());
            }
            return initialized;
        }
    }

    public final Object doInitialize(
            Class<?> component,
            Set<Class<?>> initializing) {
        boolean isTracingEnabled = Trace.isEnabled();
        try {
            if (isTracingEnabled) {
                String section = component.getSimpleName();
                Trace.beginSection(section);
            }
            // A component already on the current path means a cycle, for example A depends on B
            // and B on A.
            if (initializing.contains(component)) {
                StringBuilder message = new StringBuilder();
                message.append("Cannot initialize ")
                        .append(component.getName())
                        .append(". Cycle detected.");
                throw new IllegalStateException(message.toString());
            }
            Object result;
            if (!mInitialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Needs a no-arg constructor. Any failure here, in dependencies or in create,
                    // is wrapped in StartupException.
                    Object instance = component.getDeclaredConstructor().newInstance();
                    Initializer initializer = (Initializer) instance;
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<?> dependency : (List<Class<?>>) dependencies) {
                            // Dependencies are created first, so they are in mInitialized before
                            // create runs.
                            if (!mInitialized.containsKey(dependency))
                                doInitialize(dependency, initializing);
                        }
                    }
                    result = initializer.create(mContext);
                    // Removed only on success; after a throw the component stays in initializing.
                    initializing.remove(component);
                    mInitialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else
                result = mInitialized.get(component);
            return result;
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Gets if the component was discovered from the provider metadata.
     *
     * @param component The component to check.
     * @return {@code true} if the component has been discovered.
     */
    public boolean isDiscovered(Class<?> component) {
        return mDiscovered.contains(component);
    }

    /**
     * Initializes the component if needed and returns it.
     *
     * @param component The component to get.
     * @return The initialized instance
     */
    public Object getInitialized(Class<?> component) {
        return get(component);
    }
}
