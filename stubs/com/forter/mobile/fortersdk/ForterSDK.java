// Stands in for the fraud-prevention SDK's com.forter.mobile.fortersdk.ForterSDK (not
// served here). Its device-signal service is not available: the stand-in keeps the site and ids
// it was started with and writes the tracked actions, navigations, locations and activity
// changes to the log.
package com.forter.mobile.fortersdk;

import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.forter.mobile.fortersdk.models.NavigationType;
import com.forter.mobile.fortersdk.models.TrackType;

public final class ForterSDK {

    private static final String TAG = "ForterSDK";
    private static final ForterSDK INSTANCE = new ForterSDK();

    private String siteId;
    private String mobileUid;

    private final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            track("activity created " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            track("activity resumed " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private ForterSDK() {
    }

    public static ForterSDK getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application, String siteId, String accountUid, String mobileUid) {
        this.siteId = siteId;
        this.mobileUid = mobileUid;
        track("init for account " + accountUid);
    }

    public Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return activityLifecycleCallbacks;
    }

    public void trackAction(TrackType type) {
        track("action " + type);
    }

    public void trackNavigation(NavigationType type, String pageId, String itemId, String itemCategory, String searchQuery) {
        track("navigation " + type + " " + pageId + " " + itemId + " " + itemCategory + " " + searchQuery);
    }

    public void onLocationChanged(Location location) {
        track("location " + location.getLatitude() + "," + location.getLongitude());
    }

    private synchronized void track(String what) {
        Log.d(TAG, "[" + siteId + "/" + mobileUid + "] " + what);
    }
}
