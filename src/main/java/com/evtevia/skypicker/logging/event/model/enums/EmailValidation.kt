/*
 * Three email check outcomes, each exposed as a capitalised LoggingEnum label.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class EmailValidation(override val value: String) : LoggingEnum {
    EMPTY("Empty"),
    INVALID("Invalid"),
    VALID("Valid")
}
