/*
 * Wraps a multi-city search, its filter and its options under one multicityItineraries property,
 * the same shape the nomad and one-way argument classes use.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
class MultiCityItinerariesArguments(val multicityItineraries: MultiCityItineraries) {
    /**
     * None of the three parts has a default, so each must be passed, even if only as null.
     */
    @IgnoreNulls
    @Keep
    data class MultiCityItineraries(
        val search: SearchMultiCityInput?,
        val filter: ItinerariesFilterInput?,
        val options: ItinerariesOptionsInput?
    )
}
