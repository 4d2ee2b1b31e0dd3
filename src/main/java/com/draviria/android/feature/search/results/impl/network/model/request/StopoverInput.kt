/*
 * Describes one stopover in a search: its location, nights and dates, plus separate departure and
 * arrival limits on stops, weekdays and hours.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.android.feature.search.results.impl.network.model.common.DayName
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

/**
 * Every field is optional and null by default; forceContinuity is a nullable Boolean, so leaving
 * it unset is distinct from false.
 */
@Keep
@IgnoreNulls
data class StopoverInput(
    val location: IdsAndSlugsInput? = null,
    /**
     * range of nights spent at this stopover
     */
    val nightsCount: RangeInput? = null,
    val dates: DateRangeInput? = null,
    val departureMaxStopsCount: Int? = null,
    val arrivalMaxStopsCount: Int? = null,
    val departureDays: List<DayName>? = null,
    val arrivalDays: List<DayName>? = null,
    val departureHours: RangeInput? = null,
    val arrivalHours: RangeInput? = null,
    val forceContinuity: Boolean? = null
)
