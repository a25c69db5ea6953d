package com.cydevex.compass.clientDashboard.extensions

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

/**
 * Delays only the first emitted value by [delayMillis]; later values are emitted at once
 */
fun <T> Flow<T>.debounceOnce(delayMillis: Long): Flow<T> {
    var delayNext = true
    // A value arriving during the first delay cancels it; that newer value is then emitted at
    // once.
    return transformLatest { value ->
        if (delayNext) {
            delayNext = false
            delay(delayMillis)
            emit(value)
        } else {
            emit(value)
        }
    }
}
