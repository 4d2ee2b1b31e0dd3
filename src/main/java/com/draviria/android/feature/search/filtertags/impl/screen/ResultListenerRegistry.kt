/*
 * Registers fragment-result listeners for the given lifecycle owner, passing only each result's
 * Bundle to the caller's block.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.draviria.android.feature.search.filtertags.impl.viewmodel.FilterTagsViewModel

internal class ResultListenerRegistry(
    val lifecycleOwner: LifecycleOwner,
    val fragmentManager: FragmentManager,
    val viewModel: FilterTagsViewModel,
    val bundleKey: String = "bundle_key"
) {

    public fun register(resultKey: String, block: (Bundle) -> Unit) {
        // A later registration for the same resultKey replaces the earlier listener, and results
        // are delivered once the lifecycle is at least STARTED.
        fragmentManager.setFragmentResultListener(resultKey, lifecycleOwner) { _, bundle ->
            block(bundle)
        }
    }
}
