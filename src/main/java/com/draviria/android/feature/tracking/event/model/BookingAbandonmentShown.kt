/*
 * Booking event with no fields of its own; it only forwards commonProperties to
 * BaseBookingLogEvent.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent

class BookingAbandonmentShown(
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)
