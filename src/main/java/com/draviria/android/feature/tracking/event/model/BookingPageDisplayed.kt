/*
 * Records a booking page being shown, with its step index, screen and optional direction; the
 * other fields are nullable counts, classes and fare-type support.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.Direction
import com.draviria.android.feature.tracking.event.model.enums.Booking.Screen

class BookingPageDisplayed(
    val stepIndex: Int,
    val direction: Direction?,
    val screen: Screen,
    val usedInstaPaxCount: Int?,
    val creditsAvailable: Int?,
    val classes: List<String>?,
    val fareTypeSupported: Boolean?,
    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
