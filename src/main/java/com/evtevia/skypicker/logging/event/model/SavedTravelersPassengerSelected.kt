/*
 * Log event for picking a saved traveler; as a data class it gets value-based equals, hashCode and
 * toString over these five properties.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

data class SavedTravelersPassengerSelected(
        val source: Source,
        val availablePassengers: Int,
        val index: Int,
        val bookingSessionId: String?,
        val searchSessionId: String?
) : BaseLogEvent()
