/*
 * Log event for choosing to add a passenger from saved travelers. It carries the Source, the count
 * of available passengers, and nullable booking and search session ids.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

class SavedTravelersAddPassengerSelected(val source: Source,
                                         val availablePassengers: Int,
                                         val bookingSessionId: String?,
                                         val searchSessionId: String?) : BaseLogEvent()
