/*
 * Wraps a one-way search, its filter and its options under one onewayItineraries property.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
class OneWayItinerariesArguments(val onewayItineraries: OneWayItineraries) {
    /**
     * No part has a default, so each must be passed, with null leaving it unset.
     */
    @IgnoreNulls
    @Keep
    data class OneWayItineraries(
        val search: SearchOneWayInput?,
        val filter: ItinerariesFilterInput?,
        val options: ItinerariesOptionsInput?
    )
}
