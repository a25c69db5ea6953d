/*
 * Gives the ANR feature access to its feature store and settings, each held in a static LazyValue
 * and read through getValue. It forwards core config, cache store and network config to
 * CommonsLocator.instance.
 */
package com.instabug.anr.di;

import com.instabug.commons.di.CommonsLocator;

import unnamed.AnrSettings;
import unnamed.CacheStore;
import unnamed.CoreConfig;
import unnamed.FeatureStore;
import unnamed.LazyValue;
import unnamed.NetworkConfig;

public final class AnrLocator {
    public static final AnrLocator instance = new AnrLocator();

    public static final LazyValue featureStore = kotlin.a.a(DefaultInstanceFactory.INSTANCE);
    public static final LazyValue settings = kotlin.a.a(SecondaryInstanceFactory.INSTANCE);


    /**
     * This is an instance method, unlike the other getters, so it is reached through
     * AnrLocator.instance.
     */
    public final FeatureStore getFeatureStore() {
        return (FeatureStore) featureStore.getValue();
    }

    public static final AnrSettings getSettings() {
        return (AnrSettings) settings.getValue();
    }

    public static final CoreConfig getCoreConfig() {
        return CommonsLocator.instance.getCoreConfig();
    }

    public static final CacheStore getCacheStore() {
        return CommonsLocator.instance.getCacheStore();
    }

    public static final NetworkConfig getNetworkConfig() {
        return CommonsLocator.instance.getNetworkConfig();
    }
}
