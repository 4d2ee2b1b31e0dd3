/*
 * Loads one booking and turns it into visibility flags for the refund, cancel and change buttons,
 * and turns each button click into a navigation action that opens a web page. The booking flow
 * drives the loading, loaded and error view states, and each flag is mapped from it. All three
 * click handlers follow the same order: log, track with the booking id, resolve a title, build a
 * service URL for a deeplink, then send navigation.
 */
package com.draviria.android.managemybooking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.managemybooking.tracking.ChangeAndCancellationEventTracker
import com.skypicker.main.R
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.utils.urlbuilder.ServiceUrlBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class ChangeAndCancellationViewModel(
    savedState: SavedStateHandle,
    private val dispatchers: Dispatchers,
    private val resources: ResourcesHelper,
    private val preferencesHelper: PreferencesHelper,
    private val currencyHelper: ICurrencyHelper,
    private val crashlytics: Crashlytics,
    private val bookingEngine: BookingEngine,
    private val changeAndCancellationEventTracker: ChangeAndCancellationEventTracker
) : BaseViewModel<ChangeAndCancellationViewModel.Arguments>(savedState) {

    /**
     * onCompletion sits upstream of catch, so on a failed fetch Loaded is set first and catch then
     * overrides it with Error.
     */
    private val bookingFlow: Flow<RBooking> = fetchBooking()
        .onStart { setViewState(ViewState.Loading) }
        .onCompletion { setViewState(ViewState.Loaded) }
        .catch {
            // A throwable without a message still produces an Error state, with an empty text.
            setViewState(ViewState.Error(it.message ?: ""))
            crashlytics.log(it)
        }
        .shareIn(1)

    val title: String get() = resources.getString(R.string.mobile_mmb_profile_changes_and_refunds_title)

    /**
     * Refund is offered only for a confirmed booking.
     */
    val isRefundButtonVisible: LiveData<Boolean> = bookingFlow.map { it.isConfirmed }.asLiveData()
    /**
     * Cancel is shown for a closed booking unless it is pass-through.
     */
    val isCancelButtonVisible: LiveData<Boolean> = bookingFlow.map { it.isClosed && it.isPassThrough.not() }.asLiveData()
    /**
     * A null journey counts as not allowed, so the change button stays hidden.
     */
    val isChangeButtonVisible: LiveData<Boolean> = bookingFlow.map { it.isClosed.not() && (it.journey?.allowedToChangeItinerary == true) }.asLiveData()

    fun onChangeItineraryClicked() {
        Timber.d("onChangeItineraryClicked()")
        changeAndCancellationEventTracker.onChangeItineraryClicked(arguments.bookingId)
        val title = resources.getString(R.string.mobile_mmb_profile_changes_and_refunds_change_your_trip_button)
        // The deeplink segment is the only part of the URL that differs between the three
        // handlers.
        val url = createServiceUrl("change-trip")
        sendNavigationAction(NavigationAction.WebPageAction(title, url))
    }

    fun onRefundApplicationFormClicked() {
        Timber.d("onRefundApplicationFormClicked()")
        changeAndCancellationEventTracker.onRefundApplicationFormClicked(arguments.bookingId)
        val title = resources.getString(R.string.mobile_mmb_profile_changes_and_refunds_apply_for_a_refund_button)
        val url = createServiceUrl("refund-application")
        sendNavigationAction(NavigationAction.WebPageAction(title, url))
    }

    fun onCancelBookingClicked() {
        Timber.d("onCancelBookingClicked()")
        changeAndCancellationEventTracker.onCancelBookingClicked(arguments.bookingId)
        val title = resources.getString(R.string.mobile_mmb_booking_cancellation)
        val url = createServiceUrl("cancel-booking")
        sendNavigationAction(NavigationAction.WebPageAction(title, url))
    }

    /**
     * Fallback arguments are booking id 0 and an empty auth token.
     */
    override fun createDefaultArguments() = Arguments(bookingId = 0, authToken = "")

    sealed class NavigationAction : BaseNavigationAction() {
        data class WebPageAction(val title: String, val url: String) : NavigationAction()
    }

    class Arguments(
        val bookingId: Int,
        val authToken: String
    ) : PersistentData()

    private fun fetchBooking(): Flow<RBooking> = flow {
        /**
         * Awaits the engine's Rx result and emits exactly one booking; flowOn moves this fetch
         * onto the default dispatcher.
         */
        emit(bookingEngine.fetchBooking(arguments.bookingId).await())
    }.flowOn(dispatchers.default)

    /**
     * A new builder is created on every call, so each URL uses the preferences and currency at
     * click time together with the booking id and token.
     */
    private fun createServiceUrl(deeplink: String) = ServiceUrlBuilder(
        preferencesHelper, currencyHelper, arguments.bookingId, arguments.authToken
    ).apply {
        deeplink(deeplink)
    }.buildUrl()
}
