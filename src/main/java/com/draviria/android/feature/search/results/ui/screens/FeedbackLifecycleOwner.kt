/*
 * Exposes a supplied LifecycleRegistry as a LifecycleOwner, so whoever holds the registry drives
 * the states that observers see.
 */
package com.draviria.android.feature.search.results.ui.screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

private class FeedbackLifecycleOwner(lifecycle: LifecycleRegistry) : LifecycleOwner {
    override val lifecycle: Lifecycle = lifecycle
}
