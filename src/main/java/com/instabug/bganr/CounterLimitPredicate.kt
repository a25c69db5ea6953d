/*
 * Tests whether the shared counter is still at most limit, ignoring the pair it receives.
 */
package com.instabug.bganr

import kotlin.jvm.internal.Ref

internal class CounterLimitPredicate(
    private val counterRef: Ref.IntRef,
    private val limit: Int,
) : Function1<Pair<*, *>, Boolean> {
    override fun invoke(it: Pair<*, *>) = counterRef.element <= limit
}
