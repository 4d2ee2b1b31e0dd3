/*
 * Common contract for the logging enums: each constant carries its text label in value.
 */
package com.evtevia.skypicker.logging.event.model.enums

interface LoggingEnum {
    val value: String
}
