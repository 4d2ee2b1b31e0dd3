package com.draviria.android.savedtravelers.widget

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistryOwner

/**
 * The owner's creation extras (its saved-state registry and view model store) with an empty default state, so a
 * widget's view model starts from an empty bundle rather than from the screen's arguments. The owner must also
 * provide default creation extras (an activity or a fragment does), or the cast throws.
 */
internal fun emptyStateExtras(owner: SavedStateRegistryOwner): CreationExtras =
    MutableCreationExtras((owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras).apply {
        set(DEFAULT_ARGS_KEY, Bundle())
    }
