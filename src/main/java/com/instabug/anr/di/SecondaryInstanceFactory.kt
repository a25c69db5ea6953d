/*
 * Builds a new AnrSecondaryDependency on every invocation; no instance is kept between calls.
 */
package com.instabug.anr.di

import unnamed.AnrSecondaryDependency

internal object SecondaryInstanceFactory : () -> AnrSecondaryDependency {
    override operator fun invoke(): AnrSecondaryDependency =
        AnrSecondaryDependency()
}
