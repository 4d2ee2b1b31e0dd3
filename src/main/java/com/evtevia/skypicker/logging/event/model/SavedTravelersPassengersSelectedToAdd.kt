/*
 * Log event listing the saved travelers chosen to be added by index, with their count passed in
 * separately.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class SavedTravelersPassengersSelectedToAdd(
        val passengersCount: Int,
        val indexes: List<Int>,
        val bookingSessionId: String?,
        val searchSessionId: String?
) : BaseLogEvent()
