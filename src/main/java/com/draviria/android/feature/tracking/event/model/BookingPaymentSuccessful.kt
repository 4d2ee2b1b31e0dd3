/*
 * Describes a successful payment. price arrives as a String, not a number, and usedInstaPaxCount
 * is the only non-null field.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent

class BookingPaymentSuccessful(
    val status: String?,

    val price: String?,

    val paymentMethod: String?,

    val voltBankName: String?,

    val usedInstaPaxCount: Int,

    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)
