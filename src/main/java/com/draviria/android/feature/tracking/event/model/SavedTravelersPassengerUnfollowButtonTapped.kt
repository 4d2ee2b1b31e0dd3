package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * The unfollow button of a linked traveler was tapped.
 */
class SavedTravelersPassengerUnfollowButtonTapped(
    val passengerIndex: Int,
    val correlationId: String?,
    val bookingId: String?,
) : BaseLogEvent()
