/*
 * Log event for a passenger added to saved travelers. It carries the passenger's index, whether a
 * travel document was filled, a nullable traveler type and nullable session ids.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.TravelerType

class SavedTravelersPassengerAdded(val travelDocumentFilled: Boolean,
                                   val index: Int,
                                   val travelerType: TravelerType?,
                                   val bookingSessionId: String?,
                                   val searchSessionId: String?): BaseLogEvent()
