/*
 * Builds a TripInfoDetailViewModel for Koin. The SavedStateHandle comes from the first resolution
 * parameter. The other six arguments come from the scope: Dispatchers, the event tracker,
 * ImageHelper, ResultDetailVisualFactory, PlacesCache and TripInfoEngine.
 */
package com.draviria.android.booking.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.booking.engine.TripInfoEngine
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.booking.viewmodel.steps.traveldetails.tripinfodetail.TripInfoDetailViewModel
import com.draviria.android.core.helper.image.ImageHelper
import com.draviria.android.search.traveldetail.viewmodel.ResultDetailVisualFactory
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The first seven constructor arguments are passed by position. Inserting a constructor parameter
 * ahead of them would change which parameter each value binds to. The scope must hold every one of
 * the six types looked up here.
 */
internal object TripInfoDetailViewModelDefinition
        : (Scope, DefinitionParameters) -> TripInfoDetailViewModel {

    // The remaining constructor parameters keep their defaults.
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = TripInfoDetailViewModel(
        parameters.component1<SavedStateHandle>(),
        scope.get<Dispatchers>(),
        scope.get<BookingEventTracker>(),
        scope.get<ImageHelper>(),
        scope.get<ResultDetailVisualFactory>(),
        scope.get<PlacesCache>(),
        scope.get<TripInfoEngine>()
    )
}
