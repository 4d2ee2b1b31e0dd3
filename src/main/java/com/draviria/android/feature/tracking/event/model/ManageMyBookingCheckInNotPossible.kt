/*
 * Log event combining a booking id with a source from its nested enum.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

data class ManageMyBookingCheckInNotPossible(
    val source: CheckInSource,
    val bookingId: Int
) : BaseLogEvent() {
    /**
     * Entries override the LoggingEnum value, e.g. CHECKIN gives "checkin"; values of this type
     * cannot be passed where another event's CheckInSource is expected.
     */
    enum class CheckInSource(override val value: String) : LoggingEnum {
        CHECKIN("checkin"),
        DEEPLINK("deeplink")
    }
}
