/*
 * Shows toasts on the main thread through RxUtils and skips them while the app is in the
 * background. There are three policies: regular shows on every call, frequent is rate-limited per
 * message text, and once shows a text at most one time. The last two keep a counter and a
 * timestamp per text in two static maps that are never cleared, so their limits last as long as
 * the class is loaded. connectionError picks an offline or server-problem message from current
 * connectivity and routes it through regular or frequent.
 */
package com.evtevia.skypicker.helper;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.draviria.android.app.main.core.helper.ApplicationHelper;
import com.draviria.android.core.helper.ResourcesHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.rxjava.RxUtils;

import java.util.HashMap;
import java.util.Map;

import static org.koin.java.KoinJavaComponent.get;

@Deprecated
public class ToastHelper {

    /**
     * Per-text state for frequent: calls since the text was last shown and when it was last shown.
     */
    private static Map<String, Request> sFrequentMap = new HashMap<>();

    /**
     * Per-text state for once; only the counter decides whether the text is shown.
     */
    private static Map<String, Request> sOnceMap = new HashMap<>();

    /**
     * The background check happens on the calling thread; only the toast itself is posted to the
     * main thread.
     */
    public static void regular(final int messageId, final int duration) {
        final Context context = get(Context.class);
        final ApplicationHelper applicationHelper = get(ApplicationHelper.class);
        if (applicationHelper.isApplicationInBackground()) {
            // don't show the toast when the App is in the Background
            return;
        }
        RxUtils.doOnMainThread(() -> Toast.makeText(context, messageId, duration).show());
    }

    public static void regular(@NonNull final String message, final int duration) {
        final Context context = get(Context.class);
        final ApplicationHelper applicationHelper = get(ApplicationHelper.class);
        if (applicationHelper.isApplicationInBackground()) {
            // don't show the toast when the App is in the Background
            return;
        }
        RxUtils.doOnMainThread(() -> Toast.makeText(context, message, duration).show());
    }

    /**
     * The resource is resolved to text first, so the id and string overloads share one entry per
     * message.
     */
    public static void frequent(final int messageId, final int duration) {
        final ResourcesHelper resourcesHelper = get(ResourcesHelper.class);
        final String message = resourcesHelper.getString(messageId);
        frequent(message, duration);
    }

    /**
     * Synchronized because the counter and time updates below are read-modify-write on shared
     * static state.
     */
    public static synchronized void frequent(@NonNull final String message, final int duration) {
        final Context context = get(Context.class);
        final ApplicationHelper applicationHelper = get(ApplicationHelper.class);

        Request request = sFrequentMap.get(message);
        if (request == null) {
            request = new Request();
            sFrequentMap.put(message, request);
        }

        request.mCount++;
        // The first call for a text only counts. For example, call 1 sets the count to 1 and
        // returns; call 2 sets it to 2, and with mTime still 0 the time check passes, so the toast
        // shows.
        if (request.mCount < 2) {
            // message must be requested 2 times before check time
            return;
        }

        // The count is not reset while blocked here. For example, after a toast at t=0, calls at
        // 10s and 20s only raise the count, and the first call after 30s shows at once.
        if (System.currentTimeMillis() - request.mTime <= 30 * 1000) {
            // message was displayed in last 30 seconds
            return;
        }

        // The window restarts even if the app turns out to be in the background below, so a toast
        // suppressed there still blocks the text for the next 30 seconds.
        request.mCount = 0;
        request.mTime = System.currentTimeMillis();

        if (applicationHelper.isApplicationInBackground()) {
            // don't show the toast when the App is in the Background
            return;
        }

        RxUtils.doOnMainThread(() -> Toast.makeText(context, message, duration).show());
    }

    /**
     * Resolved through the Context's resources rather than ResourcesHelper; either way the text is
     * the key.
     */
    public static void once(final int messageId, final int duration) {
        final Context context = get(Context.class);
        String message = context.getResources().getString(messageId);
        once(message, duration);
    }

    public static void once(@NonNull final String message, final int duration) {
        final Context context = get(Context.class);
        final ApplicationHelper applicationHelper = get(ApplicationHelper.class);

        Request request = sOnceMap.get(message);
        if (request == null) {
            request = new Request();
            sOnceMap.put(message, request);
        }

        request.mCount++;
        // The count is raised before the background check, so a text first requested while the app
        // is in the background is never shown later.
        if (request.mCount > 1) {
            // message was displayed before, ignoring
            return;
        }

        request.mTime = System.currentTimeMillis();

        if (applicationHelper.isApplicationInBackground()) {
            // don't show the toast when the App is in the Background
            return;
        }

        RxUtils.doOnMainThread(() -> Toast.makeText(context, message, duration).show());
    }

    /**
     * With doFrequency the message goes through the rate-limited path; without it, it shows on
     * every call.
     */
    public static void connectionError(boolean doFrequency) {
        com.draviria.android.core.helper.NetworkHelper networkHelper = get(com.draviria.android.core.helper.NetworkHelper.class);
        int messageRes;
        if (networkHelper.isInternetAvailable()) {
            messageRes = R.string.mobile_server_communication_problem;
        } else {
            messageRes = R.string.ios_offline_alert_text;
        }
        if (doFrequency) {
            frequent(messageRes, Toast.LENGTH_LONG);
        } else {
            regular(messageRes, Toast.LENGTH_LONG);
        }
    }

    /**
     * Mutable holder shared by both maps; fields start at zero, which frequent treats as never
     * shown.
     */
    private static class Request {

        public int mCount = 0;

        public long mTime = 0;
    }
}
