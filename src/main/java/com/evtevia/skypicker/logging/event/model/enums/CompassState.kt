/*
 * Four Compass states, each labelled through LoggingEnum.value in capitalised words.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class CompassState(override val value: String) : LoggingEnum {
    ACTIVE("Active"),
    SIGN_IN("Sign In"),
    CREDIT_CARD("Credit Card"),
    CONFIRMATION("Confirmation")
}
