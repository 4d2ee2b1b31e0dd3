/*
 * Holds the single logged screen name for the thank-you page.
 */
package com.evtevia.skypicker.logging.event.model.enums

class ThankYouPage {

    enum class Screen(override val value: String) : LoggingEnum {
        THANK_YOU_PAGE("Thank You Page")
    }
}
