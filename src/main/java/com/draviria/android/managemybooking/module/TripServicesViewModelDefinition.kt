/*
 * Builds a TripServicesViewModel: savedState comes from the first injection parameter, and sixteen
 * collaborators, including three engines and two visual factories, are resolved by type from the
 * Koin scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.viewmodel.TripServicesViewModel

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("MaxLineLength")
internal object TripServicesViewModelDefinition : (Scope, DefinitionParameters) -> TripServicesViewModel {

    /**
     * If any of the sixteen types has no definition in the scope, the get() for it throws and no
     * view model is built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = TripServicesViewModel(
        savedState = parameters.component1(),
        dispatchers = scope.get(),
        resources = scope.get(),
        unitsHelper = scope.get(),
        featureConfig = scope.get(),
        preferencesHelper = scope.get(),
        crashlytics = scope.get(),
        currencyHelper = scope.get(),
        placesCache = scope.get(),
        bookingEngine = scope.get(),
        loungeEngine = scope.get(),
        ridesEngine = scope.get(),
        realmHelper = scope.get(),
        destinationVisualFactory = scope.get(),
        destinationPickerObserver = scope.get(),
        tripServiceVisualFactory = scope.get(),
        tripServicesEventTracker = scope.get()
    )
}
