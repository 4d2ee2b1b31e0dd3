/*
 * Builds the PassportViewModel for Koin. The SavedStateHandle is the caller's first creation
 * parameter, and the other twelve constructor arguments are resolved by type from the container
 * when the view model is created.
 */
package com.draviria.android.managemybooking.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.connector.PassportFormObserver
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.managemybooking.model.ui.factory.PassportInfoVisualFactory
import com.draviria.android.managemybooking.tracking.TravelDocumentsEventTracker
import com.draviria.android.managemybooking.viewmodel.PassportViewModel
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.cache.AirlinesCache
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.definition.Definition

/**
 * BookingEngine and PassportFormObserver are singles, so this view model shares them with other
 * screens. TravelDocumentsEventTracker and PassportInfoVisualFactory are factories, built new for
 * each PassportViewModel.
 */
internal val PassportViewModelDefinition: Definition<PassportViewModel> = { (savedState: SavedStateHandle) ->
    PassportViewModel(
        savedState,
        get<AirlinesCache>(),
        get<BookingEngine>(),
        get<Crashlytics>(),
        get<Moshi>(),
        get<PlacesCache>(),
        get<PreferencesHelper>(),
        get<RealmHelper>(),
        get<ResourcesHelper>(),
        get<TravelDocumentsEventTracker>(),
        get<UnitsHelper>(),
        get<PassportInfoVisualFactory>(),
        get<PassportFormObserver>()
    )
}
