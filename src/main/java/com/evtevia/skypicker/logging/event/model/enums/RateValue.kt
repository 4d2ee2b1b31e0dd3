/*
 * Mixes yes/no answers with booking and feedback contexts in one LoggingEnum, each with a label.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class RateValue(override val value: String) : LoggingEnum {
    YES("Yes"),
    NO("No"),
    POST_BOOKING("Post Booking"),
    PRE_BOOKING("Pre Booking"),
    APP_FEEDBACK("App Feedback"),
    OTHER("Other"),
}
