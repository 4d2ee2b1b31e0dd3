/*
 * Records one edit to a saved traveler as a log event, with the edited fields turned into strings.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.SavedTravelersEditItem
import com.evtevia.skypicker.logging.event.model.enums.SavedTravelersPart

class SavedTravelersPassengerEdited(
        editedFields: List<SavedTravelersEditItem>,
        val editedFieldsCount: Int,
        val part: SavedTravelersPart,
        val index: Int,
        val bookingSessionId: String?,
        val searchSessionId: String?
) : BaseLogEvent() {

    /**
     * Maps each enum entry to its value string and keeps list order, so an empty list gives an
     * empty array; editedFieldsCount is passed in and not derived from this array.
     */
    val editedFields = editedFields.map { it.value }.toTypedArray()
}
