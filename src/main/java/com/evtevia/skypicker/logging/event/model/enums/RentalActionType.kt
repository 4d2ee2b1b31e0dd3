/*
 * Labels the two rental actions; value is a plain property, not a LoggingEnum override.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class RentalActionType(val value: String) {
    PICK_UP("Pick-up"),
    DROP_OFF("Drop-off"),
}
