/*
 * Builds an ItinerarySummaryViewModel for Koin from a caller-supplied SavedStateHandle plus the
 * scope's ItinerarySummaryVisualFactory and TripInfoEngine.
 */
package com.draviria.android.booking.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.booking.engine.TripInfoEngine
import com.draviria.android.booking.model.ui.steps.traveldetails.factory.ItinerarySummaryVisualFactory
import com.draviria.android.booking.viewmodel.steps.traveldetails.tripinfodetail.ItinerarySummaryViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ItinerarySummaryViewModelDefinition
    : (Scope, DefinitionParameters) -> ItinerarySummaryViewModel {
    // The SavedStateHandle is the first resolution parameter, read through component1. The other
    // two arguments are fetched from the scope each time this runs.
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ItinerarySummaryViewModel(
        parameters.component1<SavedStateHandle>(),
        scope.get<ItinerarySummaryVisualFactory>(),
        scope.get<TripInfoEngine>()
    )
}
