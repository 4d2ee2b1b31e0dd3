/*
 * Builds the PassportContainerViewModel from the caller's first creation parameter, a
 * SavedStateHandle, and a TravelDocumentsEventTracker. That tracker is registered as a factory, so
 * this view model gets its own instance.
 */
package com.draviria.android.managemybooking.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.managemybooking.tracking.TravelDocumentsEventTracker
import com.draviria.android.managemybooking.viewmodel.passport.PassportContainerViewModel
import org.koin.core.definition.Definition

internal val PassportContainerViewModelDefinition:
    Definition<PassportContainerViewModel> = { (savedState: SavedStateHandle) ->
        PassportContainerViewModel(
            savedState,
            get<TravelDocumentsEventTracker>()
        )
    }
