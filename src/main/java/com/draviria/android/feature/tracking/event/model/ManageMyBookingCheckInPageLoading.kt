/*
 * Log event recording a booking id and a source taken from its nested enum.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

data class ManageMyBookingCheckInPageLoading(
    val source: CheckInSource,
    val bookingId: Int
) : BaseLogEvent() {
    /**
     * Each entry supplies its LoggingEnum value, e.g. DEEPLINK gives "deeplink"; it is distinct
     * from identically named enums nested in other events.
     */
    enum class CheckInSource(override val value: String) : LoggingEnum {
        CHECKIN("checkin"),
        DEEPLINK("deeplink")
    }
}
