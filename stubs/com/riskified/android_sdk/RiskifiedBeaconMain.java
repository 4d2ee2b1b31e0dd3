// Stands in for the fraud-detection beacon SDK's com.riskified.android_sdk.RiskifiedBeaconMain
// (not served by Maven Central). There is no fraud service here, so it only logs what it is told.
package com.riskified.android_sdk;

import android.content.Context;
import android.util.Log;

public class RiskifiedBeaconMain implements RiskifiedBeaconMainInterface {

    private static final String TAG = "RiskifiedBeacon";

    @Override
    public void startBeacon(String shopName, String sessionId, boolean debugInfo, Context context) {
        Log.d(TAG, "beacon started for " + shopName + ", session " + sessionId);
    }

    @Override
    public void logRequest(String requestUrl) {
        Log.d(TAG, "request: " + requestUrl);
    }

    @Override
    public void logSensitiveDeviceInfo() {
        Log.d(TAG, "device info");
    }

    @Override
    public void removeLocationUpdates() {
        Log.d(TAG, "location updates removed");
    }
}
