/*
 * Adds one to a shared counter for each pair it receives, ignoring the pair itself.
 */
package com.instabug.bganr

import kotlin.jvm.internal.Ref

internal class CounterIncrementLambda(
    private val counterRef: Ref.IntRef,
) : Function1<Pair<*, *>, Unit> {
    override fun invoke(it: Pair<*, *>) {
        counterRef.element++
    }
}
