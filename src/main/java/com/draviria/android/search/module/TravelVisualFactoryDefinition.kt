/*
 * Koin definition that builds the travel form's TravelVisualFactory from resources plus the device
 * and units helpers, all resolved by type from the scope.
 */
package com.draviria.android.search.module

import com.draviria.android.search.travelform.viewmodel.TravelVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelVisualFactoryDefinition : Function2<Scope, DefinitionParameters, TravelVisualFactory> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = TravelVisualFactory(
            resources = scope.get(),
            deviceHelper = scope.get(),
            unitsHelper = scope.get()
    )
}
