/*
 * Keeps each activity's Koin scope and the shared boundActivity in step with the activity
 * lifecycle. Creation binds the activity and ensures a scope exists. Start and resume rebind only
 * if a scope exists, and destruction closes the scope.
 */
package com.draviria.android.architecture.extension

import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.architecture.model.ActivityLifecycleCallbacksAdapter
import org.koin.core.component.getScopeId

class KoinActivityLifecycleListener : ActivityLifecycleCallbacksAdapter() {

    override fun onCreated(activity: AppCompatActivity) {
        boundActivity = activity
        activity.getOrCreateActivityScope()
    }

    override fun onStarted(activity: AppCompatActivity) {
        activity.rebindActivityScope()
    }

    override fun onResumed(activity: AppCompatActivity) {
        activity.rebindActivityScope()
    }

    override fun onDestroyed(activity: AppCompatActivity) {
        // Closes only an existing scope; boundActivity is cleared if it still points here.
        activity.getScopeOrNull(activity.getScopeId())?.close()
        // An activity bound in the meantime stays bound.
        if (boundActivity === activity) boundActivity = null
    }

}
