/*
 * Log event for a collapsed booking detail, valid only on the overview or finish screen.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.Screen

class BookingDetailCollapsed(
    val screen: Screen,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties) {

    init {
        // require throws IllegalArgumentException for any other screen, so no instance can exist
        // with one.
        require(screen in availableScreens) {
            "Invalid screen value"
        }
    }

    companion object {
        private val availableScreens = listOf(
            Screen.OVERVIEW,
            Screen.FINISH
        )
    }
}
