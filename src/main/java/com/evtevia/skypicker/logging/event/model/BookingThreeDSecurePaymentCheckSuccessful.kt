/*
 * Records a successful 3-D Secure payment check, with the same three fields as initialization.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

data class BookingThreeDSecurePaymentCheckSuccessful(
        val totalPrice: Double,
        val nationality: String,
        val sandbox: Boolean
) : BaseLogEvent()
