/*
 * Koin definition for CarsPlaceVisualFactory, which takes no constructor arguments, so nothing is
 * resolved from the scope.
 */
package com.draviria.android.search.module

import com.draviria.android.search.simpleplacepicker.viewmodel.CarsPlaceVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CarsPlaceVisualFactoryDefinition :
    Function2<Scope, DefinitionParameters, CarsPlaceVisualFactory> {
    /**
     * Both scope and parameters are ignored here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CarsPlaceVisualFactory {
        return CarsPlaceVisualFactory()
    }
}
