/*
 * Log event for a finished bag measurement, carrying a fit outcome, a free-form size string and a
 * booking id that may be null.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.LoggingEnum

class BagsMeasuringMeasuringSuccessful(
        val result: BagdalfResult,
        val size: String,
        val bookingId: Int?
) : BaseLogEvent() {
    /**
     * Each constant exposes its log text through LoggingEnum's value, e.g. BAGGAGE_NOT_FIT gives
     * "Baggage Not Fit".
     */
    enum class BagdalfResult(override val value: String) : LoggingEnum {
        BAGGAGE_FIT("Baggage Fit"),
        BAGGAGE_NOT_FIT("Baggage Not Fit"),
        BAGGAGE_UNKNOWN("Unknown")
    }
}
