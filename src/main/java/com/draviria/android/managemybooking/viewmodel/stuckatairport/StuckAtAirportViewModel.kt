/*
 * Turns a tap on the stuck-at-airport banner into a navigation action that carries an airport-help
 * deeplink URL for the current booking. setBooking stores the booking.
 * onGetAlternativeFlightClicked then reads it, records a tracking event, builds the URL from the
 * booking id and auth token, and sends AlternativeFlightAction.
 */
package com.draviria.android.managemybooking.viewmodel.stuckatairport

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.managemybooking.tracking.ManageMyBookingDetailEventTracker
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.utils.urlbuilder.ServiceUrlBuilder

import timber.log.Timber

/**
 * Clicks do nothing until setBooking() supplies a booking.
 */
class StuckAtAirportViewModel(savedState: SavedStateHandle, private val preferencesHelper: PreferencesHelper, private val currencyHelper: ICurrencyHelper, private val eventTracker: ManageMyBookingDetailEventTracker) : BaseViewModel<EmptyArguments>(savedState) {

    private var booking: RBooking? = null

    /**
     * Passing null clears the stored booking, so later clicks do nothing again.
     */
    fun setBooking(booking: RBooking?) {
        this.booking = booking
    }

    fun onGetAlternativeFlightClicked() {
        Timber.d("onGetAlternativeFlightClicked()")
        booking?.let {
            eventTracker.onManageMyBookingPaxataBannerTapped(it)

            // A missing auth token is passed as an empty string, so the navigation is still sent.
            val serviceUrlBuilder = ServiceUrlBuilder(preferencesHelper, currencyHelper, it.id, it.authToken.orEmpty())
            // The return value is ignored, so this call only configures the builder, and it has to
            // run before buildUrl.
            serviceUrlBuilder.deeplink("airport-help")
            val url = serviceUrlBuilder.buildUrl()
            sendNavigationAction(AlternativeFlightAction(url))
        }
    }

    override fun createDefaultArguments() = EmptyArguments()

    class AlternativeFlightAction(val url: String) : BaseNavigationAction()
}
