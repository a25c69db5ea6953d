/*
 * Records the fetched features response with the tracker first, then notifies the plugin that
 * feature state changed.
 */
package com.instabug.bganr

import unnamed.CacheKey

internal class FeatureDisableAction(
    private val feature: CacheKey.FeaturesFetched,
    private val handler: BgAnrPlugin,
) : Function0<Unit> {
    override fun invoke() {
        BgAnrDependencies.tracker.track(feature.response)
        handler.onFeatureStateChange()
    }
}
