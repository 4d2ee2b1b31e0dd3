/*
 * Checked IOException signalling a failed extras update; the no-argument constructor fixes the
 * message "Communication failure." and sets no cause.
 */
package com.evtevia.skypicker.exceptions.payment;

import com.evtevia.skypicker.model.extras.network.PaymentDetails;

import java.io.IOException;

public class UpdateExtrasException extends IOException {
    private final PaymentDetails paymentDetails = null;

    public UpdateExtrasException() {
        super("Communication failure.");
    }

    @Override
    public String toString() {
        // The cause prints as null unless initCause was called, since the constructor passes none.
        return "UpdateExtrasException {" +
                " cause: " + this.getCause() +
                ", paymentDetails: " + this.paymentDetails +
                " }";
    }
}
