/*
 * One calendar day: its date text and an optional rated price.
 */
package com.draviria.android.feature.search.calendar.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceCalendarItem(val date: String?, val ratedPrice: RatedPrice?)
