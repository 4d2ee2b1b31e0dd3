package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.annotation.ExtractProperties
import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.evtevia.skypicker.logging.event.model.common.AttributionProperties
import com.evtevia.skypicker.logging.event.model.common.BookingAttributionProperties

/**
 * Payment confirmation failed
 */
class BookingPaymentConfirmationFailed(
    /**
     * Reason of the failure
     */
    val reason: String,

    @ExtractProperties
    val attributionProperties: AttributionProperties?,

    @ExtractProperties
    val bookingAttributionProperties: BookingAttributionProperties?,

    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
