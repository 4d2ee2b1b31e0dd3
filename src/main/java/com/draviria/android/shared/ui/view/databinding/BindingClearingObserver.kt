/*
 * Drops a fragment delegate's cached binding when the lifecycle it is registered on, one per view
 * lifecycle, reaches onDestroy.
 */
package com.draviria.android.shared.ui.view.databinding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class BindingClearingObserver(
    private val delegate: FragmentDataBindingDelegate<*>
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        delegate.setBinding(null)
    }
}
