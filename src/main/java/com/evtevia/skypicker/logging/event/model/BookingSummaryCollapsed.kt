/*
 * Records a summary collapse as a booking event, tagged with the step index and the Screen enum
 * value.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.Screen

class BookingSummaryCollapsed(
        val stepIndex: Int,
        val screen: Screen,
        commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
