/*
 * Log event pairing a booking id with a source chosen from its own nested enum.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

data class ManageMyBookingCheckInDetailsAlreadySubmitted(
    val source: CheckInSource,
    val bookingId: Int
) : BaseLogEvent() {
    /**
     * Each entry overrides the LoggingEnum value with a lowercase string, e.g. DEEPLINK gives
     * "deeplink"; this enum is a separate type from same-named ones in other events.
     */
    enum class CheckInSource(override val value: String) : LoggingEnum {
        CHECKIN("checkin"),
        DEEPLINK("deeplink")
    }
}
