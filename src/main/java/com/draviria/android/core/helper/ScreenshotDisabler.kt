/*
 * Blocks screenshots while a screen is started by setting the window's secure flag, and clears the
 * flag once the screen stops. disableFor finds the hosting activity and the lifecycle to watch
 * from an activity or fragment. It then registers an observer whose onStart and onStop call the
 * two public flag methods on that activity.
 */
package com.draviria.android.core.helper

import android.view.WindowManager.LayoutParams
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.draviria.android.architecture.helper.Helper

class ScreenshotDisabler(private val featureConfig: FeatureConfig) : Helper() {

    fun disableScreenshot(activity: ComponentActivity) {
        activity.window?.addFlags(LayoutParams.FLAG_SECURE)
    }

    fun enableScreenshot(activity: ComponentActivity) {
        activity.window?.clearFlags(LayoutParams.FLAG_SECURE)
    }

    /**
     * Returns without registering anything when the config allows screenshots on sensitive
     * screens, or when the owner is neither an activity nor a fragment.
     */
    fun disableFor(lifecycleOwner: LifecycleOwner) {
        if (featureConfig.isScreenshotOnScreenWithSensitiveDataEnabled) {
            return
        }
        val activity: ComponentActivity
        if (lifecycleOwner is ComponentActivity) {
            activity = lifecycleOwner
        } else if (lifecycleOwner is Fragment) {
            activity = lifecycleOwner.requireActivity()
        } else {
            return
        }
        val lifecycle: Lifecycle = if (lifecycleOwner is ComponentActivity) {
            lifecycleOwner.lifecycle
        } else if (lifecycleOwner is Fragment) {
            // A fragment is tracked through its view lifecycle, so its view must exist when this
            // is called, and requireActivity needs the fragment to be attached.
            lifecycleOwner.viewLifecycleOwner.lifecycle
        } else {
            return
        }
        lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                // Setting the flag on every start and clearing it on every stop keeps it applied
                // only while this screen is visible.
                disableScreenshot(activity)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                enableScreenshot(activity)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        })
    }
}
