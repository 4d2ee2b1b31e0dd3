/*
 * Creates a CarsResultVisualFactory from the resources helper and currency helper found in the
 * Koin scope, ignoring any definition parameters.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.cars.viewmodel.CarsResultVisualFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CarsResultVisualFactoryDefinition : Function2<Scope, DefinitionParameters, CarsResultVisualFactory> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CarsResultVisualFactory {
        // The two dependencies are passed positionally, ResourcesHelper then ICurrencyHelper, each
        // resolved by type with no qualifier.
        return CarsResultVisualFactory(
            scope.get<ResourcesHelper>(),
            scope.get<ICurrencyHelper>()
        )
    }
}
