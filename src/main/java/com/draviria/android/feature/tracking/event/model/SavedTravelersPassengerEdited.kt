package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersEditItem
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersPart

/**
 * A saved traveler was edited: the changed items of one section.
 */
class SavedTravelersPassengerEdited(
    val editedItem: List<SavedTravelersEditItem>,
    val editedItemCount: Int,
    val part: SavedTravelersPart,
    val passengerIndex: Int,
    val correlationId: String?,
    val bookingId: String?,
) : BaseLogEvent()
