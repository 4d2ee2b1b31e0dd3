/*
 * Event model for a collapsed booking detail section; it can only be built for the overview or
 * checkout screen, and any other screen fails construction.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.Screen

class BookingDetailCollapsed(
    val screen: Screen,
    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties) {

    companion object {
        /**
         * Kept in the companion, so all instances share this one set; adding a Screen here is what
         * makes it valid for this event.
         */
        private val availableScreens = setOf(
            Screen.OVERVIEW,
            Screen.CHECKOUT
        )
    }

    init {
        // require throws IllegalArgumentException, so BookingDetailCollapsed(Screen.OVERVIEW,
        // props) builds, while any screen outside the set never produces an object.
        require(screen in availableScreens) { "Invalid screen value" }
    }
}
