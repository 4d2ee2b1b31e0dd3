/*
 * Records a new booking with its token, a euro price and an optional formatted price.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent

class BookingNew(
    val bookingToken: String?,
    val eurPrice: Double,
    val formattedPrice: String?,
    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
