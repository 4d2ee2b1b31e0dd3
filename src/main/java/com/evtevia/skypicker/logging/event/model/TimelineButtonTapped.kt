package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.LoggingEnum

/**
 * Emitted when any button on timeline is tapped.
 * @param type Tapped button as in [ActionType].
 * @param bookingId
 */
class TimelineButtonTapped(
    val type: String,
    val bookingId: Int
) : BaseLogEvent() {

    enum class ActionType : LoggingEnum {
        NONE,
        DOWNLOAD_E_TICKET,
        DOWNLOAD_BOARDING_PASS,
        DOWNLOAD_TRANSFER_TICKET,
        DOWNLOAD_RECEIPT,
        EXPLORE_AIRPORT,
        FILL_IN_PASSPORT;

        /**
         * The logged value is the constant name itself, e.g. DOWNLOAD_RECEIPT, so renaming a
         * constant changes what gets logged.
         */
        override val value: String
            get() = name
    }
}
