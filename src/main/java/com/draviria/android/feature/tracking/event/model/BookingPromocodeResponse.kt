/*
 * Carries a promocode check result: status, message, amount and price threshold, each of which may
 * be null.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent

class BookingPromocodeResponse(
    val status: String?,

    val msg: String?,

    val amount: Double?,

    val promocodePriceThreshold: Double?,

    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)
