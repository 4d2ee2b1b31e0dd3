package com.draviria.android.architecture.jetpack.nested

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * This class represents simple implementation of the [LifecycleOwner]
 * * It is used in order to define generic lifecycle owner which manages
 * lifecycle of the nested views.
 * */
class ViewLifecycleOwner : LifecycleOwner {
    // - Variables

    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * LifecycleRegistry starts INITIALIZED and changes state only through handleLifecycleEvent.
     */
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    // - Public Methods

    /** This method requests lifecycle change of the view and transfer request to [Lifecycle] itself.
     * */
    fun handleLifecycleEvent(event: Lifecycle.Event) {
        // This moves to the state that follows the event, for example ON_STOP from RESUMED gives
        // CREATED.
        lifecycleRegistry.handleLifecycleEvent(event)
    }
}
