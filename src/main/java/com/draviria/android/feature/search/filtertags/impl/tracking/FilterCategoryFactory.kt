/*
 * Turns a search filter tag into the plain-text category label that tracking events carry, with
 * one fixed label for each tag type. FilterTagsEventFactory calls it when it builds the
 * displayed-filter event. It holds no state, so one instance can serve any number of calls.
 */
package com.draviria.android.feature.search.filtertags.impl.tracking

import com.draviria.android.feature.search.filtertags.api.domain.AirportsTag
import com.draviria.android.feature.search.filtertags.api.domain.BagsTag
import com.draviria.android.feature.search.filtertags.api.domain.CarriersTag
import com.draviria.android.feature.search.filtertags.api.domain.ConnectionsTag
import com.draviria.android.feature.search.filtertags.api.domain.CountriesTag
import com.draviria.android.feature.search.filtertags.api.domain.DaysTag
import com.draviria.android.feature.search.filtertags.api.domain.DurationTag
import com.draviria.android.feature.search.filtertags.api.domain.PriceTag
import com.draviria.android.feature.search.filtertags.api.domain.SearchTag
import com.draviria.android.feature.search.filtertags.api.domain.SortTag
import com.draviria.android.feature.search.filtertags.api.domain.StopsTag
import com.draviria.android.feature.search.filtertags.api.domain.TimesTag
import com.draviria.android.feature.search.filtertags.api.domain.TravelHacksTag

internal class FilterCategoryFactory {

    fun getFilterCategory(searchTag: SearchTag): String {
        // Branches match on runtime type and are checked from top to bottom. A tag type with no
        // branch here gets "Unknown Filter" instead of an exception, so a new tag type needs its
        // own branch before it is reported under a real label.
        return when (searchTag) {
            is AirportsTag -> "Airports"
            is BagsTag -> "Bags"
            is CarriersTag -> "Carriers"
            is CountriesTag -> "Countries"
            is DaysTag -> "Days"
            is DurationTag -> "Duration"
            is ConnectionsTag -> "Connections"
            is PriceTag -> "Price"
            is SortTag -> "Sort"
            is StopsTag -> "Stops"
            is TimesTag -> "Times"
            is TravelHacksTag -> "Travel hacks"
            else -> "Unknown Filter"
        }
    }

    companion object
}
