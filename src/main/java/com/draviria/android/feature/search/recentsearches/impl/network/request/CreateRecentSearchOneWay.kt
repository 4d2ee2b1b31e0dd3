/*
 * Holds the three nullable parts of a one-way recent-search payload: search, filter and options.
 * The one-way and one-per-city argument wrappers both use this type as their payload.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.request

import androidx.annotation.Keep
import com.draviria.android.feature.search.results.api.network.IItinerariesFilterInputFactory
import com.draviria.android.feature.search.results.api.network.IItinerariesOptionsInputFactory
import com.draviria.android.feature.search.results.api.network.ISearchOneWayInputFactory
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@IgnoreNulls
@Keep
data class CreateRecentSearchOneWay(
    val search: ISearchOneWayInputFactory.ISearchOneWayInput?,
    val filter: IItinerariesFilterInputFactory.IItinerariesFilterInput?,
    val options: IItinerariesOptionsInputFactory.IItinerariesOptionsInput?,
)
