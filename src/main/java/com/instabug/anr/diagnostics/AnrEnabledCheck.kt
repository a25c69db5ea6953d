/*
 * Reports the enabled flag of the settings fetched from AnrLocator on each call.
 */
package com.instabug.anr.diagnostics

import com.instabug.anr.di.AnrLocator

internal object AnrEnabledCheck : () -> Boolean {
    override operator fun invoke(): Boolean =
        AnrLocator.getSettings().isEnabled()
}
