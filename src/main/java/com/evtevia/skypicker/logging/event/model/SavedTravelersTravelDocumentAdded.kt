/*
 * Log event for adding a travel document to a saved traveler, carrying only the optional session
 * ids.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class SavedTravelersTravelDocumentAdded(
        val bookingSessionId: String?,
        val searchSessionId: String?
) : BaseLogEvent()
