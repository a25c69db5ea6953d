/*
 * Wraps a function as a LiveData Observer that passes every changed value to it; equality and hash
 * code follow the wrapped function alone.
 */
package com.cydevex.compass.tasksharing.helpers.views

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return (other is FunctionObserver &&
                function == other.function)
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
