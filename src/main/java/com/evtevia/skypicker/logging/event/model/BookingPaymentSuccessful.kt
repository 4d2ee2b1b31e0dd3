/*
 * Records a successful booking payment with optional status, method and price, the price kept as a
 * String rather than a number, plus loyalty-point values and CommonProperties.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class BookingPaymentSuccessful(
    val status: String?,
    val price: String?,
    val paymentMethod: String?,
    val paymentOSEnabled: Boolean,
    val usedInstaPaxCount: Int,
    val customerTier: Int?,
    val compassPointsAmount: Int?,
    val usedCompassPoints: Int?,
    val compassPointsEarned: Int?,
    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)
