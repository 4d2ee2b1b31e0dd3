/*
 * Like its sibling classes, it passes commonProperties to BaseBookingLogEvent and declares no
 * properties of its own.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent

class BookingAbandonmentShownDecidedToStay(
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)
