package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * A saved traveler was deleted.
 */
class SavedTravelersPassengerDeleted(
    val passengerIndex: Int,
    val correlationId: String?,
    val bookingId: String?,
) : BaseLogEvent()
