package com.draviria.android.shared.base.helper

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow

/**
 * The old helper's connection checks, with the connection state as flows for the newer callers.
 */
class NetworkHelper(
    context: Context,
    connectivityManager: ConnectivityManager,
    appScope: CoroutineScope,
) : com.draviria.android.core.helper.NetworkHelper(context, connectivityManager) {

    /**
     * Whether the internet is available: the current value first, then each change.
     */
    @get:JvmName("getConnectivityChangesFlow")
    val connectivityChanges: Flow<Boolean> = getConnectivityChanges().asFlow()

    /**
     * Each time the connection comes back after it was lost.
     */
    @get:JvmName("getConnectEventsFlow")
    val connectEvents: Flow<Unit> = getConnectEvents().asFlow().map { }

    val connectivityState: StateFlow<Boolean> =
        connectivityChanges.stateIn(appScope, SharingStarted.WhileSubscribed(), isInternetAvailable())
}
