package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersEditItem

/**
 * A field of the traveler form got the focus.
 */
class SavedTravelersItemActivated(
    val item: SavedTravelersEditItem,
    val correlationId: String?,
    val bookingId: String?,
) : BaseLogEvent()
