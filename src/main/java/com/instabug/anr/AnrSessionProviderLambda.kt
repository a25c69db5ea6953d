/*
 * Returns AnrLocator.instance.featureStore, read again on every invocation rather than cached.
 */
package com.instabug.anr

import com.instabug.anr.di.AnrLocator
import unnamed.AnrFeatureStore

internal object AnrSessionProviderLambda : () -> AnrFeatureStore {
    override fun invoke(): AnrFeatureStore =
        AnrLocator.instance.featureStore
}
