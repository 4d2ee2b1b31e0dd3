/*
 * Log event for a saved travelers screen being shown, with its Source and screen. The passenger
 * count and the travel document flag are nullable, so a screen may report neither of them. The
 * session ids are nullable as well.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.SavedTravelersScreen
import com.evtevia.skypicker.logging.event.model.enums.Source

class SavedTravelersDisplayed(val source: Source,
                              val screen: SavedTravelersScreen,
                              val availablePassengers: Int?,
                              val travelDocumentFilled: Boolean?,
                              val bookingSessionId: String?,
                              val searchSessionId: String?) : BaseLogEvent()
