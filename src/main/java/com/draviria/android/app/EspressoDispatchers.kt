/*
 * Supplies coroutine dispatchers for Espresso runs: default and IO work goes through
 * IdlingDispatcher so that their pending jobs are counted, while main stays the plain main
 * dispatcher.
 */
package com.draviria.android.app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class EspressoDispatchers : Dispatchers {

    override val main: CoroutineContext = kotlinx.coroutines.Dispatchers.Main

    private val mainImmediate: CoroutineContext = kotlinx.coroutines.Dispatchers.Main.immediate

    override val default: IdlingDispatcher = IdlingDispatcher(kotlinx.coroutines.Dispatchers.Default)

    override val IO: IdlingDispatcher = IdlingDispatcher(kotlinx.coroutines.Dispatchers.IO)

    override val appLifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get()
}
