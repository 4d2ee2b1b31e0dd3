package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersDeletePopupOption

/**
 * A choice of the delete popup was tapped.
 */
class SavedTravelersPassengerDeletePopupOptionTapped(
    val passengerIndex: Int,
    val option: SavedTravelersDeletePopupOption,
    val correlationId: String?,
    val bookingId: String?,
) : BaseLogEvent()
