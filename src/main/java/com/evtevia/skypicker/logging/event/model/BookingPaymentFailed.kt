/*
 * Records a failed booking payment with an optional method and reason, plus credit and
 * loyalty-point values, and passes CommonProperties to the base event.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class BookingPaymentFailed(
    val paymentMethod: String?,
    val reason: String?,
    val paymentOSEnabled: Boolean,
    val creditsUsed: Boolean,
    val customerTier: Int?,
    val compassPointsAmount: Int?,
    val usedCompassPoints: Int?,
    val compassPointsEarned: Int?,
    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)
