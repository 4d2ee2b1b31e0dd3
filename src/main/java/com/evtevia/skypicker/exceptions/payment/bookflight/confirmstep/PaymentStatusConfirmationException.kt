/*
 * An IOException with the fixed message "Invalid response."; it keeps the payment status response
 * privately, for toString only.
 */
package com.evtevia.skypicker.exceptions.payment.bookflight.confirmstep

import com.draviria.android.payment.model.network.PaymentStatusResponse

import java.io.IOException

class PaymentStatusConfirmationException(
    private val paymentStatusResponse: PaymentStatusResponse
) : IOException("Invalid response.") {

    /**
     * Prints the class's full name followed by the response's own toString output.
     */
    override fun toString(): String = "${this::class.java.name} " +
        "{ paymentStatusResponse: $paymentStatusResponse }"
}
