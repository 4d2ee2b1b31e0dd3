/*
 * Describes one sector as a start, a list of segments, a list of layovers and an end, plus a
 * title, duration and index. Every field has a default, so a bare instance can be built with no
 * arguments.
 */
package com.draviria.android.search.traveldetail.viewmodel

import com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsVisual
import com.draviria.mobile.util.model.JsonObject

/**
 * Start, segments, layovers and end each have a hidden counterpart that defaults to null, while
 * the visible ones default to empty values. Only the hidden fields, restrictions and
 * nightsInDestination need null checks.
 */
data class SectorDetailVisual(
    val index: Int = 0,
    val sectorTitle: String = "",
    val sectorDuration: String = "",
    val restrictions: RestrictionsVisual? = null,
    val sectorStart: SectorStartDetailVisual = SectorStartDetailVisual(),
    val hiddenSectorStart: SectorStartDetailVisual? = null,
    val segments: List<SegmentDetailVisual> = emptyList(),
    val hiddenSegments: List<SegmentDetailVisual>? = null,
    val layovers: List<SectorLayoverDetailVisual> = emptyList(),
    val hiddenLayovers: List<SectorLayoverDetailVisual>? = null,
    val sectorEnd: SectorEndDetailVisual = SectorEndDetailVisual(),
    val hiddenSectorEnd: SectorEndDetailVisual? = null,
    val nightsInDestination: String? = null
) : JsonObject()
