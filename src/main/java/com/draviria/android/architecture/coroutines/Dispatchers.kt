package com.draviria.android.architecture.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Typed as CoroutineContext, so any context, not only a dispatcher, can be supplied.
 */
interface Dispatchers {
    val main: CoroutineContext
    val default: CoroutineContext
    val IO: CoroutineContext
}
