package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersScreen

/**
 * A saved-traveler screen was shown.
 */
class SavedTravelersDisplayed(
    val source: Source,
    val screen: SavedTravelersScreen,
    val availablePassengers: Int?,
    val travelDocumentFilled: Boolean?,
    val correlationId: String?,
    val bookingId: String?,
) : BaseLogEvent()
