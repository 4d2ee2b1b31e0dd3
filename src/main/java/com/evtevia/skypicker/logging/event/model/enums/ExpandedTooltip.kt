/*
 * Labels for expandable tooltips; value is free text, not derived from the constant name, and may
 * contain punctuation.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class ExpandedTooltip(override val value: String) : LoggingEnum {
    ADDITIONAL_SERVICES("Additional Services"),
    SUPPORT_AVAILABILITY("Support Availability"),
    CALLER_PRIORITY("Caller Priority"),
    EMAIL_SUPPORT("Email Support"),
    REBOOKING("Rebooking"),
    CANCELLATION("Cancellation"),
    KIWI_SERVICES("Kiwi.com Services")
}
