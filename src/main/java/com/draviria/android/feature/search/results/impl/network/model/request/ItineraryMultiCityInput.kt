/*
 * Groups optional itinerary criteria in one value of read-only fields; each field defaults to
 * null, so callers name only what they set.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@IgnoreNulls
data class ItineraryMultiCityInput(
    val source: IdsAndSlugsInput? = null,
    val destination: IdsAndSlugsInput? = null,
    val outboundDepartureDate: DateRangeInput? = null,
    val outboundArrivalDate: DateRangeInput? = null,
    val nightsCount: RangeInput? = null,
    val maxStopsCount: Int? = null,
    val stopoverTime: RangeInput? = null,
    val outbound: ItineraryFilterDateTimeInput? = null,
    val allowOvernightStopover: Boolean? = null,
)
