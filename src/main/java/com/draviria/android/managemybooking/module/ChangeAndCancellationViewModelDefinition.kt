/*
 * Builds the ChangeAndCancellationViewModel for Koin from the SavedStateHandle the caller passes
 * at creation, plus seven dependencies looked up by type in the container when the view model is
 * built.
 */
package com.draviria.android.managemybooking.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.managemybooking.tracking.ChangeAndCancellationEventTracker
import com.draviria.android.managemybooking.viewmodel.ChangeAndCancellationViewModel
import org.koin.core.definition.Definition

/**
 * The destructured SavedStateHandle is the first creation parameter. If none is passed, or a type
 * requested below has no definition, creation fails when the screen asks for the view model, not
 * when the module loads.
 */
internal val ChangeAndCancellationViewModelDefinition:
    Definition<ChangeAndCancellationViewModel> = { (savedState: SavedStateHandle) ->
    ChangeAndCancellationViewModel(
        savedState,
        get<Dispatchers>(),
        get<ResourcesHelper>(),
        get<PreferencesHelper>(),
        get<ICurrencyHelper>(),
        get<Crashlytics>(),
        get<BookingEngine>(),
        get<ChangeAndCancellationEventTracker>()
    )
}
