/*
 * Log event for tapping delete on the saved traveler at the given index, with nullable session
 * ids.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class SavedTravelersPassengerDeleteButtonTapped(val index: Int,
                                                val bookingSessionId: String?,
                                                val searchSessionId: String?) : BaseLogEvent()
