/*
 * Holds optional one-way criteria: source, destination and outbound departure and arrival date
 * ranges, each defaulting to null when omitted.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
@IgnoreNulls
data class ItineraryOneWayInput(
    val source: IdsAndSlugsInput? = null,
    val destination: IdsAndSlugsInput? = null,
    val outboundDepartureDate: DateRangeInput? = null,
    val outboundArrivalDate: DateRangeInput? = null,
)
