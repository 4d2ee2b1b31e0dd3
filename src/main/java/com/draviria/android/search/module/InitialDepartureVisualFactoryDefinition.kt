/*
 * Koin definition for InitialDepartureVisualFactory, which has a no-argument constructor, so
 * invoke reads neither the scope nor the parameters.
 */
package com.draviria.android.search.module

import com.draviria.android.search.simpleplacepicker.viewmodel.InitialDepartureVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object InitialDepartureVisualFactoryDefinition :
    Function2<Scope, DefinitionParameters, InitialDepartureVisualFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InitialDepartureVisualFactory {
        // A new instance is made per call.
        return InitialDepartureVisualFactory()
    }
}
