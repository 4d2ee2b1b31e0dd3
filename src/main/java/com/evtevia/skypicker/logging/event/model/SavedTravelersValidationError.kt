/*
 * Log event for saved-traveler validation failures that keeps fields that are missing apart from
 * fields with bad values, and stores both lists as arrays of value strings.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.SavedTravelersEditItem

class SavedTravelersValidationError(
        val missingItemsCount: Int,
        val valueErrorItemsCount: Int,
        missingItems: List<SavedTravelersEditItem>,
        valueErrorItems: List<SavedTravelersEditItem>,
        val bookingSessionId: String?,
        val searchSessionId: String?
) : BaseLogEvent() {

    /**
     * Each list maps to strings in its own order, and the two counts above are passed in, not
     * computed from these arrays.
     */
    val missingItems = missingItems.map { it.value }.toTypedArray()
    val valueErrorItems = valueErrorItems.map { it.value }.toTypedArray()
}
