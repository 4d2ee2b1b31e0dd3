/*
 * Abstraction over coroutine contexts and the app lifecycle so callers can swap dispatchers; io is
 * a lowercase alias for IO.
 */
package com.draviria.android.architecture.coroutines

import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext

interface Dispatchers {
    val main: CoroutineContext
    val default: CoroutineContext
    val IO: CoroutineContext
    val io: CoroutineContext get() = IO

    /**
     * The lifecycle of the whole app process.
     */
    val appLifecycleOwner: LifecycleOwner
}
