/*
 * Holds optional nomad itinerary criteria, with stopovers as a list; every field defaults to null.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

/**
 * Equality compares all six fields, the list by content.
 */
@Keep
@IgnoreNulls
data class ItineraryNomadInput(
    val source: IdsAndSlugsInput? = null,
    val destination: IdsAndSlugsInput? = null,
    val outboundDepartureDate: DateRangeInput? = null,
    val inboundDepartureDate: DateRangeInput? = null,
    val nightsCount: RangeInput? = null,
    val stopovers: List<StopoverInput>? = null,
)
