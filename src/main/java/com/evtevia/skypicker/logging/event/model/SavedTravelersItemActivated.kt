/*
 * Log event naming which saved travelers edit item was activated, with nullable booking and search
 * session ids.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.SavedTravelersEditItem

class SavedTravelersItemActivated(val item: SavedTravelersEditItem,
                                  val bookingSessionId: String?,
                                  val searchSessionId: String?) : BaseLogEvent()
