/*
 * Checked IOException for a failed payment confirmation, built around either a transport cause or
 * the server's response. Each constructor sets its own message, and only the response constructor
 * fills the field that getConfirmPaymentResponse returns.
 */
package com.draviria.android.booking.exceptions.bookflight;

import com.draviria.android.booking.model.bookflight.network.ConfirmPaymentResponse;

import java.io.IOException;

public class ConfirmPaymentException extends IOException {

    private final ConfirmPaymentResponse confirmPaymentResponse;

    public ConfirmPaymentException(Throwable cause) {
        super("Communication failure.", cause);
        // No response exists for a communication failure, so getConfirmPaymentResponse returns
        // null here and callers must check for it.
        confirmPaymentResponse = null;
    }

    public ConfirmPaymentException(ConfirmPaymentResponse confirmPaymentResponse) {
        super("Invalid server response.");
        this.confirmPaymentResponse = confirmPaymentResponse;
    }

    public ConfirmPaymentResponse getConfirmPaymentResponse() {
        return confirmPaymentResponse;
    }

    @Override
    public String toString() {
        return getClass().getName() + " { cause: " + getCause() + ", confirmPaymentResponse: " + confirmPaymentResponse + " }";
    }

}
