package com.cydevex.corelibrary.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Runs block for each value the LiveData publishes while owner is at least started; stops when
 * owner is destroyed.
 */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner) { block(it) }
}
