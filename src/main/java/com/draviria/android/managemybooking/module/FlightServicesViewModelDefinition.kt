/*
 * Koin definition for FlightServicesViewModel, which combines one runtime parameter with seven
 * dependencies resolved from the scope.
 */
package com.draviria.android.managemybooking.module

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.managemybooking.viewmodel.FlightServicesViewModel

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FlightServicesViewModelDefinition : Function2<Scope, DefinitionParameters, FlightServicesViewModel> {

    override fun invoke(scope: Scope, it: DefinitionParameters): FlightServicesViewModel {
        // Destructuring reads the first definition parameter, so whoever requests this view model
        // must pass a SavedStateHandle.
        val (savedStateHandle: SavedStateHandle) = it
        // Each scope.get() is resolved by the type of its constructor position, in order.
        return FlightServicesViewModel(
            savedStateHandle, scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
        )
    }
}
