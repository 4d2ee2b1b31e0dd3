/*
 * Holds the input for the prices-calendar request as a single itineraryPricesCalendar value that
 * wraps the search, filter and options inputs, each of which may be null.
 */
package com.draviria.android.feature.search.calendar.impl.network.model

import androidx.annotation.Keep

import com.draviria.android.feature.search.results.api.network.IItinerariesFilterInputFactory
import com.draviria.android.feature.search.results.api.network.IItinerariesOptionsInputFactory
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

import java.io.Serializable

@Keep
internal data class ItineraryPricesCalendarArguments(
    val itineraryPricesCalendar: ItineraryPricesCalendar
) : Serializable {

    @Keep
    @IgnoreNulls
    data class ItineraryPricesCalendar(
        val search: SearchPricesCalendarInput?,
        val filter: IItinerariesFilterInputFactory.IItinerariesFilterInput?,
        val options: IItinerariesOptionsInputFactory.IItinerariesOptionsInput?
    )
}
