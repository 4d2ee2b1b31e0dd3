/*
 * Carries the details of a failed booking payment and forwards commonProperties to
 * BaseBookingLogEvent.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent

class BookingPaymentFailed(
    val paymentMethod: String?,

    val voltBankName: String?,

    val reason: String?,

    val creditsUsed: Boolean,

    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)
