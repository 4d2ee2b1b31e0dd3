/*
 * Log event for leaving the add-traveler step while items are still missing. The caller passes
 * missingItemsCount separately from the list, so the count is not computed here.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.SavedTravelersEditItem

class SavedTravelersAddTravelerLeft(missingItems: List<SavedTravelersEditItem>,
                                    val missingItemsCount: Int,
                                    val bookingSessionId: String?,
                                    val searchSessionId: String?) : BaseLogEvent() {

    /**
     * Converts each item to its value and stores the results as an array in list order. An empty
     * list gives an empty array.
     */
    val missingItems = missingItems.map { it.value }.toTypedArray()
}
