/*
 * Log event for a button pressed on a booking list screen, pairing the button with the screen
 * type.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.LoggingEnum
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.ListScreenType

class ManageMyBookingButtonPressed(val button: Button, val type: ListScreenType) : BaseLogEvent() {

    /**
     * Each constant supplies its display text as the LoggingEnum value.
     */
    enum class Button(override val value: String) : LoggingEnum {

        SIGN_IN("Sign In"),
        SEARCH("Search"),
        SHOW_PAST_TRIPS("Show Past Trips"),
        PAST_CLOSE("Past Close"),
        TRY_AGAIN("Try Again")
    }
}
