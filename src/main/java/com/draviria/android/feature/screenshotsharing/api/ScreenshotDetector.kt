/*
 * Lifecycle observer that, on API 34 and above, listens for system screenshots while the activity
 * is started. On each one it captures the window itself and passes the saved file path to the
 * callback.
 */
package com.draviria.android.feature.screenshotsharing.api

import android.app.Activity
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ScreenshotDetector(
    private val activity: AppCompatActivity,
    onScreenshotTaken: (String) -> Unit
) : DefaultLifecycleObserver {
    /**
     * Stays null below API 34, where the screen capture callback API does not exist.
     */
    private val screenCaptureCallback: Activity.ScreenCaptureCallback? = if (Build.VERSION.SDK_INT >= 34) {
        Activity.ScreenCaptureCallback {
            activity.window.getScreenshot(onScreenshotTaken)
        }
    } else null

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (Build.VERSION.SDK_INT >= 34) {
            screenCaptureCallback?.let { activity.registerScreenCaptureCallback(activity.mainExecutor, it) }
        }
    }

    /**
     * Unregistering on stop pairs with the registration in onStart, so the callback is not left
     * attached while the activity is stopped.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        if (Build.VERSION.SDK_INT >= 34) {
            screenCaptureCallback?.let { activity.unregisterScreenCaptureCallback(it) }
        }
    }
}
