/*
 * Holds one sector: a required id, segment and carrier lists, and an optional duration.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sector(
    val id: String,
    val sectorSegments: List<SectorSegment>,
    val carriers: List<Carrier>,
    val duration: Int?,
)
