package com.draviria.android.managemybooking.model

import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.extension.isToBeOpenedInWebView
import com.draviria.android.shared.utils.extension.toLocalDate
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.realm.RBooking
import com.skypicker.main.R

/**
 * One row of the old bookings list: a stored booking as the list sorts, matches and shows it. Whether
 * it has happened is read once, at actualTime (the list's "now"), so it stays put while the row lives.
 */
data class Booking(
    val bookingId: Int,
    val authToken: String,
    /** The booking's reference number (its id), by which the lists order their rows. */
    val ourReference: Int,
    /** The first departure in UTC milliseconds; null for a booking without routes. */
    val firstDate: Long?,
    val hasHappened: Boolean,
    val isToBeOpenedInWebView: Boolean,
    val destination: String,
    val date: String,
    val reference: String,
) {

    constructor(
        booking: RBooking,
        placesCache: PlacesCache,
        resources: ResourcesHelper,
        unitsHelper: UnitsHelper,
        localesHelper: LocalesHelper,
        preferencesHelper: PreferencesHelper,
        actualTime: Long,
    ) : this(
        bookingId = booking.id,
        authToken = booking.authToken.orEmpty(),
        ourReference = booking.id,
        firstDate = if (booking.routes.isEmpty()) null else booking.firstDateUtc,
        hasHappened = booking.hasHappenedBefore(actualTime),
        isToBeOpenedInWebView = booking.isToBeOpenedInWebView(),
        // The cache names the destination city in the app's language; the stored name is the fallback.
        destination = booking.targetDestinationRoute?.arrival
            ?.let { placesCache.getCityNameByPlaceId(it.stationId) ?: it.localizedCityName }
            .orEmpty(),
        date = if (booking.routes.isEmpty()) "" else unitsHelper.formatTime(
            booking.firstDateUtc.toLocalDate(),
            UnitsHelper.TimeStyle.MEDIUM,
            localesHelper.locale
        ),
        reference = resources.getString(R.string.mobile_booking_thank_you_page_booking_number, booking.id.toString()),
    )
}
