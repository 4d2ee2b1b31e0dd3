/*
 * Holds three optional values: a nights count, a duration and a station-change flag.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Stopover(
        val nightsCount: Int?,
        val duration: Int?,
        val isStationChange: Boolean?
)
