/*
 * Three optional Money thresholds for the cheap, average and expensive price bands.
 */
package com.draviria.android.feature.search.calendar.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceRatingLegend(
        val cheapThreshold: Money?,
        val averageThreshold: Money?,
        val expensiveThreshold: Money?
)
