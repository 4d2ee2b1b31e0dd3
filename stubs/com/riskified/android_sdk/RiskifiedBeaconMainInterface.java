// Stands in for the fraud-detection beacon SDK's com.riskified.android_sdk.RiskifiedBeaconMainInterface
// (not served by Maven Central): the beacon calls the booking flow makes.
package com.riskified.android_sdk;

import android.content.Context;

public interface RiskifiedBeaconMainInterface {

    void startBeacon(String shopName, String sessionId, boolean debugInfo, Context context);

    void logRequest(String requestUrl);

    void logSensitiveDeviceInfo();

    void removeLocationUpdates();
}
