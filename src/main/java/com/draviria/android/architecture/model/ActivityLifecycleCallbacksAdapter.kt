/*
 * Adapts the platform's activity lifecycle callbacks into overridable hooks that fire only for
 * AppCompatActivity instances. Each platform callback is final and forwards to its matching hook
 * after a type check. Every hook does nothing by default, so subclasses override just the stages
 * they need.
 */
package com.draviria.android.architecture.model

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * Register an instance with Application.registerActivityLifecycleCallbacks to receive these calls.
 */
public open class ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {

    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Activities of other types are dropped here, so no hook ever sees them.
        if (activity !is AppCompatActivity) return
        onCreated(activity)
    }

    final override fun onActivityStarted(activity: Activity) {
        if (activity !is AppCompatActivity) return
        onStarted(activity)
    }

    final override fun onActivityResumed(activity: Activity) {
        if (activity !is AppCompatActivity) return
        onResumed(activity)
    }

    final override fun onActivityPaused(activity: Activity) {
        if (activity !is AppCompatActivity) return
        onPaused(activity)
    }

    final override fun onActivityStopped(activity: Activity) {
        if (activity !is AppCompatActivity) return
        onStopped(activity)
    }

    /**
     * This callback is final and empty, so subclasses have no hook for saving instance state.
     */
    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    final override fun onActivityDestroyed(activity: Activity) {
        if (activity !is AppCompatActivity) return
        onDestroyed(activity)
    }

    public open fun onCreated(activity: AppCompatActivity) = Unit

    public open fun onStarted(activity: AppCompatActivity) = Unit

    public open fun onResumed(activity: AppCompatActivity) = Unit

    public open fun onPaused(activity: AppCompatActivity) = Unit

    public open fun onStopped(activity: AppCompatActivity) = Unit

    public open fun onDestroyed(activity: AppCompatActivity) = Unit
}
