/*
 * Holds app-wide constants: a build type and flavor resolved once at class load, two service base
 * addresses, and push delays that depend on the build type.
 */
package com.evtevia.skypicker.constant;

public class Config {

    public static final BuildType BUILD_TYPE = BuildType.get();

    public static final BuildFlavor BUILD_FLAVOR = BuildFlavor.get();

    public static final String API_URL_DISTANCE = "https://maps.googleapis.com/";

    public static final String API_URL_LIVE_SEARCH = "https://api.travel.example/umbrella/";

    public static class Notifications {
        /**
         * 10*1000*60 is 600000 and 60*60*1000 below is 3600000; both fall to 0 when random
         * delivery delay is off.
         */
        public static final long MEDIUM_PRIORITY_RANDOM_DELAY = BUILD_TYPE.isPushDeliveryRandomlyDelayed() ? 10* 1000* 60 : 0;
        public static final long LOW_PRIORITY_RANDOM_DELAY = BUILD_TYPE.isPushDeliveryRandomlyDelayed() ? 60* 60* 1000 : 0;
    }
}
