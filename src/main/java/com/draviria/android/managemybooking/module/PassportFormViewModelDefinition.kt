/*
 * Builds the PassportFormViewModel from the caller's SavedStateHandle and four dependencies
 * resolved from the container.
 */
package com.draviria.android.managemybooking.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.connector.PassportFormEmitter
import com.draviria.android.managemybooking.tracking.TravelDocumentsEventTracker
import com.draviria.android.managemybooking.viewmodel.PassportFormViewModel
import org.koin.core.definition.Definition

/**
 * PassportFormEmitter is registered as a single, so every form view model shares one emitter. It
 * is paired with the PassportFormObserver handed to PassportViewModel.
 */
internal val PassportFormViewModelDefinition: Definition<PassportFormViewModel> = { (savedState: SavedStateHandle) ->
    PassportFormViewModel(
        savedState,
        get<PassportFormEmitter>(),
        get<ResourcesHelper>(),
        get<UnitsHelper>(),
        get<TravelDocumentsEventTracker>()
    )
}
