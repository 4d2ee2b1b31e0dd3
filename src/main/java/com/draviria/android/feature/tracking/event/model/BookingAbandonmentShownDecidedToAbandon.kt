/*
 * Carries no data beyond commonProperties, which go straight to the BaseBookingLogEvent
 * constructor and are not kept as a property here.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent

class BookingAbandonmentShownDecidedToAbandon(
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)
