/*
 * Koin definition that builds the cars place-picker strategy from six scope-resolved dependencies,
 * among them the cars engine, its picker emitter and the A/B test config.
 */
package com.draviria.android.search.module

import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacesStrategyAbstractFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SimplePlacesStrategyCarsDefinition : Function2<Scope, DefinitionParameters, SimplePlacesStrategyAbstractFactory.SimplePlacesStrategyCars> {
    /**
     * Each argument type must have a definition that can be reached from this scope.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = SimplePlacesStrategyAbstractFactory.SimplePlacesStrategyCars(
            preferencesHelper = scope.get(),
            carsEngine = scope.get(),
            locationHelper = scope.get(),
            placesCache = scope.get(),
            carsPickerEmitter = scope.get(),
            abTestConfig = scope.get())
}
