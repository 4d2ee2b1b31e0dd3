/*
 * Log event for the saved traveler deleted at the given index, with nullable session ids.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class SavedTravelersPassengerDeleted(val index: Int,
                                     val bookingSessionId: String?,
                                     val searchSessionId: String?) : BaseLogEvent()
