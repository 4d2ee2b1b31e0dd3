package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.TravelerType

/**
 * A traveler was saved.
 */
class SavedTravelersPassengerAdded(
    val travelDocumentFilled: Boolean,
    val index: Int,
    val travelerType: TravelerType?,
    val correlationId: String?,
    val bookingId: String?,
) : BaseLogEvent()
