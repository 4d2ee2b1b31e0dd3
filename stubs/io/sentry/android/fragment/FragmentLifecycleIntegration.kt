// Stands in for Sentry's io.sentry.android.fragment.FragmentLifecycleIntegration (sentry-android-fragment,
// not served here): leaves a breadcrumb when an activity's fragment is created or destroyed.
package io.sentry.android.fragment

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.sentry.Breadcrumb
import io.sentry.IHub
import io.sentry.Integration
import io.sentry.SentryOptions

class FragmentLifecycleIntegration(
    private val application: Application,
    private val enableFragmentLifecycleBreadcrumbs: Boolean,
    @Suppress("unused") private val enableAutoFragmentLifecycleTracing: Boolean,
) : Integration {

    override fun register(hub: IHub, options: SentryOptions) {
        if (!enableFragmentLifecycleBreadcrumbs) return
        val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) =
                hub.addBreadcrumb(Breadcrumb.navigation("created", f.javaClass.simpleName))

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) =
                hub.addBreadcrumb(Breadcrumb.navigation("destroyed", f.javaClass.simpleName))
        }
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
            }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}
