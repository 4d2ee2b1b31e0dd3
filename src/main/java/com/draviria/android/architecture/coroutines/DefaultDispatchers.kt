/*
 * Production Dispatchers backed by the standard coroutine dispatchers, with the process lifecycle
 * owner as the app lifecycle.
 */
package com.draviria.android.architecture.coroutines

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher

class DefaultDispatchers : Dispatchers {
    /**
     * Plain Main rather than Main.immediate, so work launched on it is posted instead of run in
     * place.
     */
    override val main: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
    override val default: CoroutineDispatcher
    override val IO: CoroutineDispatcher
    override val appLifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get()

    init {
        kotlinx.coroutines.Dispatchers.Main.immediate
        default = kotlinx.coroutines.Dispatchers.Default
        IO = kotlinx.coroutines.Dispatchers.IO
    }
}
