/*
 * Holds one calendar date string with its rated price; either may be null.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceCalendarItem(
    val date: String?,
    val ratedPrice: RatedPrice?,
)
