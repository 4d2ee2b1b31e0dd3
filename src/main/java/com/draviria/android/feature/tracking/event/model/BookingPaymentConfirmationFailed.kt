/*
 * Records a failed payment confirmation with a reason string and the same two nullable,
 * @ExtractProperties-marked attribution objects that BookingPayButtonPressed holds.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.ExtractProperties
import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.common.AttributionProperties
import com.draviria.android.feature.tracking.event.model.common.BookingAttributionProperties

/**
 * reason is a required free-form String, unlike the enum reason in BookingLeft.
 */
class BookingPaymentConfirmationFailed(
    val reason: String,
    @ExtractProperties
    val attributionProperties: AttributionProperties?,
    @ExtractProperties
    val bookingAttributionProperties: BookingAttributionProperties?,
    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
