/*
 * Constructs a FareTypesStepViewModel from two caller-supplied values, a SavedStateHandle and a
 * map of Int keys to view models, plus six engines, trackers and connectors resolved from the Koin
 * scope.
 */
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
        // The saved state handle comes from the creation extras and the map is the parameter the
        // caller passes, both found by type. A missing map throws here.
        val handle = parameters.get<SavedStateHandle>()
        // Parameters are matched by type, and the map's generic arguments are erased at runtime,
        // so the lookup only checks for a Map.
        val bundle = parameters.get<Map<Int, ViewModel<*>>>()
        // Arguments go positionally: handle, map, then the scope-resolved dependencies;
        // AncillariesEngine and BookingAncillariesEngine are separate lookups, each needing its
        // own definition.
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
