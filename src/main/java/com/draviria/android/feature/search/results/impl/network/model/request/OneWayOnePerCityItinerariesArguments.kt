/*
 * Wraps the one-way search, filter and options inputs under the single onewayOnePerCityItineraries
 * property.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
class OneWayOnePerCityItinerariesArguments(val onewayOnePerCityItineraries: OneWayItineraries) {

    /**
     * All three inputs are nullable, so any of them may be left unset.
     */
    @IgnoreNulls
    @Keep
    data class OneWayItineraries(
        val search: SearchOneWayInput?,
        val filter: ItinerariesFilterInput?,
        val options: ItinerariesOptionsInput?
    )
}
