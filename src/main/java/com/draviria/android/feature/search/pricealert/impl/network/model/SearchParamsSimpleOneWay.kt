/*
 * One leg of a multi-city search: origin and destination stations plus an optional departure date.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchParamsSimpleOneWay(
    val destination: List<Station>,
    val origin: List<Station>,
    val departureDate: DateRange?
)
