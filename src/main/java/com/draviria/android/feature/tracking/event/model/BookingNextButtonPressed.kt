/*
 * Records a press of the Next button, carrying only the screen plus the commonProperties handed to
 * BaseBookingLogEvent.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.Screen

class BookingNextButtonPressed(
    val screen: Screen,
    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
