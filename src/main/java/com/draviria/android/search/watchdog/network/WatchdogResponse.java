/*
 * Holds a server reply's status and message, where success means the status equals "ok".
 * getEmptyInstance gives a placeholder reply that callers can detect through isEmpty.
 */
package com.draviria.android.search.watchdog.network;

import androidx.annotation.Keep;

@Keep
public class WatchdogResponse {

    // region Neat constants

    public static final String STATUS_OK = "ok";

    // endregion

    // region Internal state

    public String status;
    public String msg;

    // endregion

    // region Public

    public static WatchdogResponse getEmptyInstance() {
        // An anonymous subclass overrides isEmpty to return true. Its status stays null, so
        // isSuccess on the placeholder returns false.
        return new WatchdogResponse() {
            @Override
            public boolean isEmpty() {
                return true;
            }
        };
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean isSuccess() {
        return STATUS_OK.equals(status);
    }

    // endregion
}
