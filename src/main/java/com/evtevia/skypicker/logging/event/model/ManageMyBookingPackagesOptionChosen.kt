/*
 * Log event holding one constant of the nested Option enum together with the booking id it applies
 * to.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.LoggingEnum

class ManageMyBookingPackagesOptionChosen(
    val option: ManageMyBookingPackagesOptionChosen.Option,
    val bookingId: Int
) : BaseLogEvent() {

    /**
     * Values are capitalised words exposed through LoggingEnum.value, e.g. SAVER gives Saver; NONE
     * maps to the word None.
     */
    enum class Option(override val value: String) : LoggingEnum {

        NONE("None"),
        LEGACY("Legacy"),
        SAVER("Saver"),
        STANDARD("Standard"),
        FLEXI("Flexi"),
        BASIC("Basic"),
        PLUS("Plus"),
        PREMIUM("Premium")
    }
}
