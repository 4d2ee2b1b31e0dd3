/*
 * Holds the three nullable parts of a multi-city recent-search payload: search, filter and
 * options. Each is built by its own input factory from the same travel parameters.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.request

import androidx.annotation.Keep
import com.draviria.android.feature.search.results.api.network.IItinerariesFilterInputFactory
import com.draviria.android.feature.search.results.api.network.IItinerariesOptionsInputFactory
import com.draviria.android.feature.search.results.api.network.ISearchMultiCityInputFactory
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@IgnoreNulls
@Keep
data class CreateRecentSearchMulticity(
    val search: ISearchMultiCityInputFactory.ISearchMultiCityInput?,
    val filter: IItinerariesFilterInputFactory.IItinerariesFilterInput?,
    val options: IItinerariesOptionsInputFactory.IItinerariesOptionsInput?,
)
