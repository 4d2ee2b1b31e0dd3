package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersDeletePopupOption

/**
 * A choice of the unfollow popup was tapped.
 */
class SavedTravelersPassengerUnfollowPopupOptionTapped(
    val travelerPassengerNumber: Int,
    val popupOption: SavedTravelersDeletePopupOption,
    val correlationId: String?,
    val bookingId: String?,
) : BaseLogEvent()
