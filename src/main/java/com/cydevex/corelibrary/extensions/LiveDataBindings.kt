package com.cydevex.corelibrary.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Runs block with each non-null value liveData holds while owner is at least started: the value it
 * holds now, then every later one. Stops when owner is destroyed.
 */
fun <T> bind(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) {
    liveData.observe(owner) { value -> if (value != null) block(value) }
}

/**
 * Runs block for each value the LiveData publishes while owner is at least started (its current
 * value first); stops when owner is destroyed.
 */
fun <T> LiveData<T>.observeChanges(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner) { block(it) }
}
