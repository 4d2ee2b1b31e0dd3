/*
 * Names three rating screens, each carrying its label as the LoggingEnum value.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class RateScreen(override val value: String) : LoggingEnum {
    ENJOY("Enjoy"),
    APP_STORE("App Store"),
    FEEDBACK("Feedback"),
}
