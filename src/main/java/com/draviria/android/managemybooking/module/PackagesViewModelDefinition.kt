/*
 * Builds a PackagesViewModel for Koin. The SavedStateHandle comes from the caller's first
 * definition parameter, and the resources, crash reporting, booking engine and packages tracker
 * come from the scope.
 */
package com.draviria.android.managemybooking.module

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.managemybooking.viewmodel.PackagesViewModel

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PackagesViewModelDefinition : (Scope, DefinitionParameters) -> PackagesViewModel {

    override fun invoke(scope: Scope, params: DefinitionParameters): PackagesViewModel {

        // The view model cannot be created without a SavedStateHandle passed as the first
        // parameter.
        val savedStateHandle: SavedStateHandle = params.component1()

        return PackagesViewModel(

                savedState = savedStateHandle,
                resources = scope.get(),
                crashlytics = scope.get(),
                bookingEngine = scope.get(),
                packagesEventTracker = scope.get()
        )
    }
}
