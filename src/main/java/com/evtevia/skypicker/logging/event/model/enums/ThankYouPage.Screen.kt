package com.evtevia.skypicker.logging.event.model.enums

/**
 * This is the only constant, and its string equals Source.THANK_YOU_PAGE's value.
 */
enum class `ThankYouPage$Screen`(override val value: String) : LoggingEnum {
    THANK_YOU_PAGE("Thank You Page")
}
