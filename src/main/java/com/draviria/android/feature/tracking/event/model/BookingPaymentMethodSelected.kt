/*
 * Records the chosen payment method, with an optional voltBankName, alongside the base event's
 * common properties.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent

class BookingPaymentMethodSelected(
    val paymentMethod: String,

    val voltBankName: String?,

    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)
