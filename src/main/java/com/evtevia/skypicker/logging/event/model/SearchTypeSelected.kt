/*
 * Records the selected search type as a plain string, with commonProperties passed to
 * SearchBaseLogEvent.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchTypeSelected(
    val type: String,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties) {

    /**
     * The type property is a String, not this enum; for example, Type.ROOMS.value gives "Rooms".
     */
    enum class Type(val value: String) {
        TRAVEL("Travel"),
        ROOMS("Rooms"),
        CARS("Cars")
    }
}
