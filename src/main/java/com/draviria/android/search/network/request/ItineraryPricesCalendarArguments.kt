/*
 * Argument wrapper for the prices calendar query, holding the search and options inputs that the
 * request factory fills in.
 */
package com.draviria.android.search.network.request

import androidx.annotation.Keep
import com.draviria.android.search.travelform.network.request.RetroGraphRequestArguments
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
data class ItineraryPricesCalendarArguments(
    val itineraryPricesCalendar: ItineraryPricesCalendar
) : RetroGraphRequestArguments() {

    /**
     * Both fields are nullable, and IgnoreNulls is applied to this nested class.
     */
    @IgnoreNulls
    @Keep
    data class ItineraryPricesCalendar(
        val search: SearchPricesCalendarInput?,
        val options: ItinerariesOptionsInput?
    )
}
