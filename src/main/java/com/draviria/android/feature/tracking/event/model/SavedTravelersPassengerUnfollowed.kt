package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * A linked traveler was unfollowed.
 */
class SavedTravelersPassengerUnfollowed(
    val passengerIndex: Int,
    val correlationId: String?,
    val bookingId: String?,
) : BaseLogEvent()
