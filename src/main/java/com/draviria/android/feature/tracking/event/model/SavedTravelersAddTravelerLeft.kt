package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersEditItem

/**
 * The add-traveler screen was left with items still missing.
 */
class SavedTravelersAddTravelerLeft(
    val interruptionField: List<SavedTravelersEditItem>,
    val missingItemsCount: Int,
    val correlationId: String?,
    val bookingId: String?,
) : BaseLogEvent()
