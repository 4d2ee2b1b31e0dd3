/*
 * Builds a mobile Booking.com search-results URL from hotel search parameters and the currently
 * selected currency. One Uri.Builder chain appends the place name, the check-in and check-out
 * dates split into year, month and day, and the guest counts. It then adds one age entry per
 * child, fixed affiliate and search-box values, and coordinates when they exist. The private
 * generic extension lets numbers be passed directly by turning them into text.
 */
package com.draviria.android.feature.hotels.ui.domain

import android.net.Uri
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.hotels.api.domain.IHotelsParams

class HotelsBookingUrlBuilder(
    private val currencyHelper: ICurrencyHelper
) {

    /**
     * Children go out as a count plus one repeated age key per child, in list order, so ages 4 and
     * 9 give group_children=2&age=4&age=9; the currency is read on every call, so a currency
     * change shows up in the next URL.
     */
    fun buildUrl(hotelsParams: IHotelsParams): String = Uri.Builder()
        .scheme("https")
        .authority("m.booking.com")
        .path("searchresults.html")
        .appendQueryParameter("ss", hotelsParams.placeName)
        .appendQueryParameter("ssne_untouched", hotelsParams.placeName)
        .appendQueryParameter("checkin_year", hotelsParams.checkInDate.year)
        .appendQueryParameter("checkin_month", hotelsParams.checkInDate.monthNumber)
        .appendQueryParameter("checkin_monthday", hotelsParams.checkInDate.dayOfMonth)
        .appendQueryParameter("checkout_year", hotelsParams.checkOutDate.year)
        .appendQueryParameter("checkout_month", hotelsParams.checkOutDate.monthNumber)
        .appendQueryParameter("checkout_monthday", hotelsParams.checkOutDate.dayOfMonth)
        .appendQueryParameter("group_adults", hotelsParams.adultsCount)
        .appendQueryParameter("group_children", hotelsParams.childrenAges.size)
        .also { builder ->
            hotelsParams.childrenAges.forEach { age ->
                builder.appendQueryParameter("age", age)
            }
        }
        .appendQueryParameter("aid", AFFILIATE_ID)
        .appendQueryParameter("label", "appnavtab-link-${AFFILIATE_ID}-click_platform-android_source-webview")
        .appendQueryParameter("selected_currency", currencyHelper.selectedCurrencyCode)
        .appendQueryParameter("no_rooms", "1")
        .appendQueryParameter("sb_travel_purpose", "leisure")
        .appendQueryParameter("sb", "1")
        .appendQueryParameter("src_elem", "sb")
        .apply {
            // Coordinates are added only when a location is set; without one, the search depends
            // on the place name alone.
            hotelsParams.location?.let {
                appendQueryParameter("place_id_lat", it.latitude)
                appendQueryParameter("place_id_lon", it.longitude)
            }
        }
        .build()
        .toString()

    /**
     * For String arguments Kotlin picks the builder's own member overload, so this only handles
     * other types; a null value would be written as the text null.
     */
    private fun <T> Uri.Builder.appendQueryParameter(key: String, value: T) = appendQueryParameter(key, "$value")

    companion object {

        private const val AFFILIATE_ID = "1178571"
    }
}
