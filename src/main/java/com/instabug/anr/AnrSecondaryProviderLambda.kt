/*
 * Returns the AnrSettings from AnrLocator.getSettings() each time it is invoked.
 */
package com.instabug.anr

import com.instabug.anr.di.AnrLocator
import unnamed.AnrSettings

internal object AnrSecondaryProviderLambda : () -> AnrSettings {
    override fun invoke(): AnrSettings =
        AnrLocator.getSettings()
}
