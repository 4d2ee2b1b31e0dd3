/*
 * Log event for the option tapped in the delete popup for the saved traveler at the given index.
 * It also carries nullable booking and search session ids.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.SavedTravelersDeletePopupOption

class SavedTravelersPassengerDeletePopupOptionTapped(val index: Int,
                                                     val option: SavedTravelersDeletePopupOption,
                                                     val bookingSessionId: String?,
                                                     val searchSessionId: String?) : BaseLogEvent()
