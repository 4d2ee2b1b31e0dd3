/*
 * Checked IOException for a failed flight check. It always carries the message "Communication
 * failure.", with or without a wrapped cause.
 */
package com.draviria.android.booking.exceptions.bookflight;

import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse;

import java.io.IOException;

public class CheckFlightsException extends IOException {

    /**
     * Always set to the instance returned by getEmptyInstance and never reassigned or exposed.
     * Only toString reads it.
     */
    private final CheckFlightsResponse checkFlightsResponse = CheckFlightsResponse.getEmptyInstance();

    public CheckFlightsException() {
        super("Communication failure.");
    }

    public CheckFlightsException(Throwable cause) {
        super("Communication failure.", cause);
    }

    @Override
    public String toString() {
        return getClass().getName() + " { cause: " + getCause() + ", checkFlightsResponse: " + checkFlightsResponse + " }";
    }

}
