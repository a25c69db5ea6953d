/*
 * A function object that does nothing when invoked and returns Unit.
 */
package com.cydevex.corelibrary.managers.interfaces

internal object ExchangeLegacyTokenNoOp : () -> Unit {
    override fun invoke() = doNothing()
    private fun doNothing() = Unit
}
