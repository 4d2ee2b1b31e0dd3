package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

/**
 * The "Flight info" link tapped.
 *
 * @param sectorIndex - index of the sector
 * @param segmentIndex - index of the segment from the flight
 */
class SearchFlightDetailFlightInfoCollapsed(
    val sectorIndex: Int,
    val segmentIndex: Int,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
