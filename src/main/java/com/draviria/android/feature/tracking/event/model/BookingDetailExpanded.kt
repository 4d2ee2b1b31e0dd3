/*
 * Event model for an expanded booking detail section, limited to the overview and checkout screens
 * through a constructor check that rejects every other screen.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.Screen

class BookingDetailExpanded(
    val screen: Screen,
    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties) {

    companion object {
        /**
         * One set shared by all instances; it must stay in step with BookingDetailCollapsed so
         * expand and collapse accept the same screens.
         */
        private val availableScreens = setOf(
            Screen.OVERVIEW,
            Screen.CHECKOUT
        )
    }

    init {
        // On failure the IllegalArgumentException message carries the enum name, e.g. a rejected
        // screen appears as "Invalid screen value: " followed by that Screen's name.
        require(screen in availableScreens) { "Invalid screen value: ${screen.name}" }
    }
}
