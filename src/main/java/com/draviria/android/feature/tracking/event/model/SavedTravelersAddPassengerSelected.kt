package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * Adding a traveler was chosen.
 */
class SavedTravelersAddPassengerSelected(
    val source: Source,
    val availablePassengersNumber: Int,
    val correlationId: String?,
    val bookingId: String?,
) : BaseLogEvent()
