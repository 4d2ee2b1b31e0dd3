/*
 * Event model for booking help being displayed; it records the step index, screen and help
 * category.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.HelpCategory
import com.draviria.android.feature.tracking.event.model.enums.Booking.Screen

/**
 * Every value field is nullable with no default, so callers must pass each one explicitly, even
 * when passing null.
 */
class BookingHelpDisplayed(
    val stepIndex: Int?,
    val screen: Screen?,
    val helpCategory: HelpCategory?,
    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
