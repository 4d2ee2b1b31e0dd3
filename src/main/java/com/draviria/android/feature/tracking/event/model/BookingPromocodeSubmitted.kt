/*
 * Has no fields of its own and passes commonProperties straight to BaseBookingLogEvent.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent

class BookingPromocodeSubmitted(
    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)
