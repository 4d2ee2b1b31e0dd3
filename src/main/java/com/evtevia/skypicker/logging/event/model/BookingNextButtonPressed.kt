package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.Screen

/**
 * Triggered when Next is pressed.
 */
class BookingNextButtonPressed(
    /**
     * Booking screen where "Next" is clicked.
     */
    val screen: Screen,

    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
