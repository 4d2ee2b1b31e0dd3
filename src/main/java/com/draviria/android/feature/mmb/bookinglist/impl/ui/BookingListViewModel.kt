/*
 * Drives the bookings tab from flows shared eagerly in the view model scope: the sorted visuals,
 * the banner, and the loading and refreshing flags taken from the repository's data state. On
 * creation it times the first load, and when opened after a booking it navigates to the first
 * upcoming item. Each user action either launches a refresh or sends a navigation action. The only
 * local state is whether sign-in was dismissed, which feeds the banner.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IRefreshBookingListUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.domain.tracking.BookingListEventTracker
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetBookingListDataStateUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.perf.BookingListMeasureLog
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.BannerVisual
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.BookingVisual
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.SortedBookingsVisuals
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.usecase.GetBannerVisualUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.usecase.GetSortedBookingListsVisualsUseCase
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.PersistentData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The bookings tab: upcoming and past trips, the banner above them, pull to refresh.
 */
internal class BookingListViewModel(
    state: SavedStateHandle,
    private val loginEngine: ILoginEngine,
    getBannerVisualUseCase: GetBannerVisualUseCase,
    getSortedBookingListsVisualsUseCase: GetSortedBookingListsVisualsUseCase,
    getBookingListDataStateUseCase: GetBookingListDataStateUseCase,
    private val refreshBookingListUseCase: IRefreshBookingListUseCase,
    private val eventTracker: BookingListEventTracker,
    private val measureLog: BookingListMeasureLog,
) : BaseViewModel<BookingListViewModel.Arguments>(state) {

    /**
     * Never set back to false here. Once true, the banner flow keeps seeing it for the life of
     * this view model.
     */
    private val isSignInDismissed = MutableStateFlow(false)

    /**
     * Shared eagerly so that bookings.value is current for the measure log, the tracking call and
     * the confirmed-booking lookup. Holds empty visuals until the first emission.
     */
    val bookings: StateFlow<SortedBookingsVisuals> = getSortedBookingListsVisualsUseCase()
        .stateIn(viewModelScope, SharingStarted.Eagerly, SortedBookingsVisuals())

    /**
     * Null until the combine emits its first banner.
     */
    val banner: StateFlow<BannerVisual?> = getBannerVisualUseCase(isSignInDismissed)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val dataState = getBookingListDataStateUseCase()

    /**
     * Seeded with the current value, so the first read already matches the repository.
     */
    val isLoading: StateFlow<Boolean> = dataState.map { it.isLoading }
        .stateIn(viewModelScope, SharingStarted.Eagerly, dataState.value.isLoading)

    val isRefreshing: StateFlow<Boolean> = dataState.map { it.isRefreshing }
        .stateIn(viewModelScope, SharingStarted.Eagerly, dataState.value.isRefreshing)

    init {
        measureLog.logStart(BookingListMeasureLog.Subject.LoadBookings)
        viewModelScope.launch {
            // Waits for the first refresh to end, whether it succeeded or not. If one has already
            // ended, it continues at once.
            dataState.first { !it.isLoading }
            val bookings = bookings.value
            // Logs future plus past. For example, 2 upcoming and 4 past bookings log 6.
            measureLog.logFinish(
                BookingListMeasureLog.Subject.LoadBookings,
                BookingListMeasureLog.Metric.BookingCount(bookings.future.size + bookings.past.size)
            )
        }
        if (arguments.openConfirmedBooking) {
            // The booking just made is the upcoming one; it opens once it is in the list.
            viewModelScope.launch {
                // Suspends until the future list is not empty, then opens its first item. If no
                // upcoming booking ever arrives, it waits for the life of the view model.
                val booking = bookings.filter { it.future.isNotEmpty() }.first().future.first()
                onBookingClick(booking)
            }
        }
    }

    override fun createDefaultArguments() = Arguments()

    /**
     * Sends the visuals held now, which are empty before the first emission.
     */
    fun trackListDisplayed() {
        eventTracker.onListDisplayed(bookings.value)
    }

    fun onBookingClick(booking: BookingVisual) {
        sendNavigationAction(NavigationAction.DetailAction(booking.authToken, booking.bookingId))
    }

    /**
     * Reload and pull-to-refresh both run the same refresh.
     */
    fun onReloadClick() {
        refresh()
    }

    fun onRefreshClick() {
        refresh()
    }

    fun onExploreClick() {
        sendNavigationAction(NavigationAction.ExploreAction)
    }

    /**
     * A guest signed in to one booking is offered the sign-in with that booking's email.
     */
    fun onSignInClick() {
        val action = when (val account = loginEngine.account.value) {
            is Account.SingleBooking -> NavigationAction.SignInWithEmailAction(account.email)
            else -> NavigationAction.SignInAction
        }
        sendNavigationAction(action)
    }

    /**
     * Only sets the flag; the banner flow works out the new banner from it.
     */
    fun onDismissSignInClick() {
        isSignInDismissed.value = true
    }

    /**
     * Fire-and-forget. Overlapping taps queue on the repository's mutex, and progress shows
     * through isRefreshing.
     */
    private fun refresh() {
        viewModelScope.launch { refreshBookingListUseCase() }
    }

    /**
     * Has the same shape as the public contract's Arguments but is a separate type owned by this
     * view model.
     */
    class Arguments(
        val openConfirmedBooking: Boolean = false
    ) : PersistentData

    /**
     * A closed set, so a when over these actions can be exhaustive.
     */
    sealed interface NavigationAction : BaseNavigationAction {
        class DetailAction(val authToken: String, val bookingId: Int) : NavigationAction
        class SignInWithEmailAction(val email: String) : NavigationAction
        data object SignInAction : NavigationAction
        data object ExploreAction : NavigationAction
    }
}
