/*
 * Groups everything drawn for one sector: the title, duration, nights in destination, start,
 * segments, layovers and end. Hidden counterparts are kept separately. The hidden lists default to
 * empty, and the hidden start and end default to null.
 */
package com.draviria.android.feature.travelitinerary.ui.visual

import com.draviria.android.shared.utils.StringValue

data class SectorVisual(
    val index: Int = 0,
    val hiddenLayovers: List<LayoverVisual> = emptyList(),
    val hiddenSectorEnd: SectorEndVisual? = null,
    val hiddenSectorStart: SectorStartVisual? = null,
    val hiddenSegments: List<SegmentVisual> = emptyList(),
    val layovers: List<LayoverVisual> = emptyList(),
    val nightsInDestination: StringValue? = null,
    val sectorDuration: String = "",
    val sectorEnd: SectorEndVisual = SectorEndVisual(),
    val sectorStart: SectorStartVisual = SectorStartVisual(),
    val sectorTitle: StringValue? = null,
    val segments: List<SegmentVisual> = emptyList(),
)
