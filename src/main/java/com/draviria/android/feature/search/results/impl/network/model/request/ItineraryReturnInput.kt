/*
 * Holds the optional parts of a return-trip itinerary search: source and destination places, a
 * date range for each leg's departure and arrival, and a nights range.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

/**
 * Every field defaults to null, so callers pass only the criteria they need.
 */
@IgnoreNulls
@Keep
data class ItineraryReturnInput(
    val source: IdsAndSlugsInput? = null,
    val destination: IdsAndSlugsInput? = null,
    val outboundDepartureDate: DateRangeInput? = null,
    val outboundArrivalDate: DateRangeInput? = null,
    val inboundDepartureDate: DateRangeInput? = null,
    val inboundArrivalDate: DateRangeInput? = null,
    val nightsCount: RangeInput? = null,
)
