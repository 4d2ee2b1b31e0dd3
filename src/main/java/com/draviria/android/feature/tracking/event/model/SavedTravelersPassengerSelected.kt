package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * A saved traveler was chosen from the list.
 */
class SavedTravelersPassengerSelected(
    val source: Source,
    val availablePassengers: Int,
    val selectedPassenger: Int,
    val correlationId: String?,
    val bookingId: String?,
) : BaseLogEvent()
