/*
 * Log event for help shown during booking; step index, screen and help category are each nullable,
 * so any of them may be absent.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.HelpCategory
import com.draviria.android.feature.tracking.event.model.enums.Booking.Screen

class BookingHelpDisplayed(
    val stepIndex: Int?,
    val screen: Screen?,
    val helpCategory: HelpCategory?,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)
