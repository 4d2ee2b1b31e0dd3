/*
 * Exposes a LifecycleRegistry as a LifecycleOwner whose state moves only through events pushed in
 * by handleLifecycleEvent.
 */
package com.draviria.android.shared.ui.view.base.nested

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class ViewLifecycleOwner : LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    fun handleLifecycleEvent(event: Lifecycle.Event) {
        lifecycleRegistry.handleLifecycleEvent(event)
    }

    override val lifecycle: Lifecycle = lifecycleRegistry
}
