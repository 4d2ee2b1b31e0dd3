package com.draviria.android.shared.utils.coroutines

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

typealias Dispatchers = com.draviria.android.architecture.coroutines.Dispatchers

typealias DefaultDispatchers = com.draviria.android.architecture.coroutines.DefaultDispatchers

/**
 * Shares the flow in the app process's scope: started by the first collector and kept for as long
 * as the app lives, so later collectors get the latest value at once.
 */
fun <T> Flow<T>.stateInWhileAppAlive(dispatchers: Dispatchers, initialValue: T): StateFlow<T> =
    stateIn(dispatchers.appLifecycleOwner.lifecycleScope, SharingStarted.Lazily, initialValue)
