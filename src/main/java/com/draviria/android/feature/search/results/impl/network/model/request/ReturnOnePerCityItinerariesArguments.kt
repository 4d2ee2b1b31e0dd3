/*
 * Same shape as ReturnItinerariesArguments, but the wrapper property is named
 * returnOnePerCityItineraries.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
class ReturnOnePerCityItinerariesArguments(val returnOnePerCityItineraries: ReturnItineraries) {

    /**
     * A separate type from ReturnItinerariesArguments.ReturnItineraries, though the fields match.
     */
    @IgnoreNulls
    @Keep
    data class ReturnItineraries(
        val search: SearchReturnInput?,
        val filter: ItinerariesFilterInput?,
        val options: ItinerariesOptionsInput?
    )
}
