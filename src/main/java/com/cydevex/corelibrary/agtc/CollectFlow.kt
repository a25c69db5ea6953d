package com.cydevex.corelibrary.agtc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Collects this flow on [context], handing each value to [onEach], until the returned job is cancelled. */
fun <T> Flow<T>.collectFlow(context: CoroutineContext, onEach: suspend (T) -> Unit): Job =
    CoroutineScope(context).launch { collect { onEach(it) } }
