/*
 * Builds a new AnrDefaultDependency on every invocation, never reusing an instance.
 */
package com.instabug.anr.di

import unnamed.AnrDefaultDependency

internal object DefaultInstanceFactory : () -> AnrDefaultDependency {
    override operator fun invoke(): AnrDefaultDependency =
        AnrDefaultDependency()
}
