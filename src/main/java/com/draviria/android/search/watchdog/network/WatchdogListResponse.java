package com.draviria.android.search.watchdog.network;

import androidx.annotation.Keep;

import com.draviria.android.search.watchdog.model.Watchdog;

import java.util.List;

@Keep
public class WatchdogListResponse {

    // region Internal state

    public List<Watchdog> watchdogs;

    // endregion

    // region Public

    public static WatchdogListResponse getEmptyInstance() {
        // Stands for a failed download: flagged empty, with no watchdog list.
        return new WatchdogListResponse() {
            @Override
            public boolean isEmpty() {
                return true;
            }
        };
    }

    public boolean isEmpty() {
        return false;
    }

    // endregion
}
