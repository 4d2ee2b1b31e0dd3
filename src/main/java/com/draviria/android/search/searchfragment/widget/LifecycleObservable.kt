/*
 * Lets a view attach itself to, and detach from, a Lifecycle.
 */
package com.draviria.android.search.searchfragment.widget

import androidx.lifecycle.Lifecycle

interface LifecycleObservable {

    fun registerLifecycle(lifecycle: Lifecycle)

    fun unregisterFromLifecycle(lifecycle: Lifecycle)
}
