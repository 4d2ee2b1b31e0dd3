package com.draviria.android.feature.tracking.collector.domain

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Tells the collectors that their data changed. Each flow starts with one invalidation, so a
 * collector sends its data once when it subscribes.
 */
class TrackingInvalidator {

    private val _account = invalidation()
    val account: SharedFlow<Unit> = _account

    private val _booking = invalidation()
    val booking: SharedFlow<Unit> = _booking

    private val _network = invalidation()
    val network: SharedFlow<Unit> = _network

    private val _permission = invalidation()
    val permission: SharedFlow<Unit> = _permission

    fun invalidateAccount() {
        _account.tryEmit(Unit)
    }

    fun invalidateBooking() {
        _booking.tryEmit(Unit)
    }

    fun invalidateNetwork() {
        _network.tryEmit(Unit)
    }

    fun invalidatePermission() {
        _permission.tryEmit(Unit)
    }

    private fun invalidation() = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        .apply { tryEmit(Unit) }
}
