/*
 * Wraps the return-trip search, filter and options inputs under the returnItineraries property,
 * reusing the filter and options types from the one-way arguments.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
class ReturnItinerariesArguments(val returnItineraries: ReturnItineraries) {

    @IgnoreNulls
    @Keep
    data class ReturnItineraries(
        val search: SearchReturnInput?,
        val filter: ItinerariesFilterInput?,
        val options: ItinerariesOptionsInput?
    )
}
