package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersEditItem

/**
 * Saving a traveler failed validation: the missing and the incorrect items.
 */
class SavedTravelersValidationError(
    val missingItemsCount: Int,
    val incorrectItemsCount: Int,
    val missingItems: List<SavedTravelersEditItem>,
    val incorrectItems: List<SavedTravelersEditItem>,
    val correlationId: String?,
    val bookingId: String?,
) : BaseLogEvent()
