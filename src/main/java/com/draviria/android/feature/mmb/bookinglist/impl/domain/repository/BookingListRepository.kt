/*
 * Owns one download-state flow and passes the stored bookings flow through unchanged. refresh is
 * the one writer of both the store and the state, and a mutex makes concurrent triggers run one
 * after another. The first refresh waits in the application scope for the app prerequisites, and
 * each account change launches another one.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.domain.repository

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking
import com.draviria.android.feature.mmb.bookinglist.impl.db.datasource.BookingListLocalDataSource
import com.draviria.android.feature.mmb.bookinglist.impl.domain.model.BookingListDataState
import com.draviria.android.feature.mmb.bookinglist.impl.network.BookingListRemoteDataSource
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import com.draviria.android.feature.tracking.collector.domain.TrackingInvalidator
import com.draviria.android.shared.base.helper.NetworkHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The bookings of the signed-in account: downloaded once the app is ready, again after each
 * sign-in or sign-out and on request, and kept in the local store the list reads from.
 */
class BookingListRepository internal constructor(
    private val applicationScope: CoroutineScope,
    private val loginEngine: ILoginEngine,
    private val networkHelper: NetworkHelper,
    private val trackingInvalidator: TrackingInvalidator,
    private val awaitAppPrerequisitesUseCase: IAwaitAppPrerequisitesUseCase,
    private val bookingListLocalDataSource: BookingListLocalDataSource,
    private val bookingListRemoteDataSource: BookingListRemoteDataSource,
) : IAccountStateListener {

    /**
     * Overlapping calls wait their turn instead of interleaving, so the state updates and store
     * writes of two refreshes never mix.
     */
    private val refreshMutex = Mutex()
    /**
     * Starts with isLoading true, and it stays true until the first refresh ends.
     */
    private val _dataState = MutableStateFlow(BookingListDataState())

    val dataState: StateFlow<BookingListDataState> = _dataState.asStateFlow()

    val bookings: Flow<List<Booking>> = bookingListLocalDataSource.bookings

    init {
        applicationScope.launch {
            awaitAppPrerequisitesUseCase()
            refresh()
        }
    }

    /**
     * Launches the refresh instead of awaiting it, so the listener returns before the download
     * runs.
     */
    override suspend fun onAccountChanged(account: Account?) {
        applicationScope.launch { refresh() }
    }

    /**
     * Offline, the stored list stays and the state tells of the error.
     */
    suspend fun refresh() = refreshMutex.withLock {
        // Only isRefreshing changes here. isLoading and isError keep their old values until the
        // refresh ends.
        _dataState.update { state -> state.copy(isRefreshing = true) }
        val isOnline = networkHelper.isInternetAvailable()
        var isFailed = false
        if (isOnline) {
            try {
                // The store is replaced only after the whole download succeeds, so a failure
                // leaves the old list in place.
                bookingListLocalDataSource.replaceAll(bookingListRemoteDataSource.getBookingList())
                trackingInvalidator.invalidateBooking()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops, instead of being recorded as a
                // failed download.
                throw e
            } catch (e: Exception) {
                isFailed = true
            }
        }
        // The state is replaced as a whole. For example, being offline gives isLoading false,
        // isRefreshing false and isError true.
        _dataState.value = BookingListDataState(
            isLoading = false,
            isRefreshing = false,
            isError = !isOnline || isFailed,
        )
    }
}
