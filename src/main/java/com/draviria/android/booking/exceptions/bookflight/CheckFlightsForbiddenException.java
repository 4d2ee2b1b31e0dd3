/*
 * Forbidden-case subtype of CheckFlightsException that requires a cause and keeps the parent's
 * fixed message.
 */
package com.draviria.android.booking.exceptions.bookflight;

public class CheckFlightsForbiddenException extends CheckFlightsException {

    public CheckFlightsForbiddenException(Throwable cause) {
        super(cause);
    }

}
