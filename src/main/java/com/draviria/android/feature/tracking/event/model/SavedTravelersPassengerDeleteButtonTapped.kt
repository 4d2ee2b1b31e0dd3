package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * The delete button of a saved traveler was tapped.
 */
class SavedTravelersPassengerDeleteButtonTapped(
    val passengerIndex: Int,
    val correlationId: String?,
    val bookingId: String?,
) : BaseLogEvent()
