package com.draviria.android.ancillaries.module

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.booking.engine.PassengersEngine
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.booking.viewmodel.steps.faretypes.FareTypesStepViewModel
import com.draviria.android.faretypes.connector.FareTypesConnector

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FareTypesStepViewModelDefinition :
    Function2<Scope, DefinitionParameters, FareTypesStepViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FareTypesStepViewModel {
        // Callers must pass the saved state handle at index 0 and the map at index 1. A missing
        // parameter or the wrong type throws here.
        val handle = parameters[0] as SavedStateHandle
        // The cast checks only that this is a Map; key and value types are not verified at
        // runtime.
        @Suppress("UNCHECKED_CAST")
        val bundle = parameters[1] as Map<Int, ViewModel<*>>
        return FareTypesStepViewModel(
            handle,
            bundle,
            scope.get<StepsEngine>(),
            scope.get<AncillariesEngine>(),
            scope.get<BookingAncillariesEngine>(),
            scope.get<BookingEventTracker>(),
            scope.get<FareTypesConnector>(), // fareTypesConnector
            scope.get<PassengersEngine>()
        )
    }
}
