/*
 * Describes a date-and-time itinerary filter with optional departure and arrival hour ranges and a
 * list of day names, each null by default.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.android.feature.search.results.impl.network.model.common.DayName
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@IgnoreNulls
@Keep
data class ItineraryFilterDateTimeInput(
    val departureHours: RangeInput? = null,
    val arrivalHours: RangeInput? = null,
    val days: List<DayName>? = null,
)
