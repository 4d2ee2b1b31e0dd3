/*
 * Booking event naming one required Booking.Screen; the commonProperties argument is handed to
 * BaseBookingLogEvent, not stored as a property here.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking

class BookingComparisonAndTermsDisplayed(
    val screen: Booking.Screen,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)
