/*
 * Subscribes a MediatorLiveData to several sources, each of which triggers one shared callback.
 */
package com.cydevex.compass.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <T> MediatorLiveData<T>.addMultipleSources(sources: List<LiveData<*>>, commonAction: () -> Unit) {
    sources.forEach {
        // The emitted value is discarded; listing one source twice makes addSource throw, because
        // each pass creates a new observer lambda.
        addSource(it) { commonAction.invoke() }
    }
}
