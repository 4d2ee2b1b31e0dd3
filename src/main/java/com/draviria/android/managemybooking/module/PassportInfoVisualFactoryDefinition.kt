/*
 * Creates a PassportInfoVisualFactory for Koin, resolving its units helper and resources from the
 * scope. The passed definition parameters play no part in building it.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.model.ui.factory.PassportInfoVisualFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PassportInfoVisualFactoryDefinition : (Scope, DefinitionParameters) -> PassportInfoVisualFactory {

    override fun invoke(scope: Scope, params: DefinitionParameters): PassportInfoVisualFactory {

        // Each call constructs a new factory; whether Koin reuses it depends on how this
        // definition is registered.
        return PassportInfoVisualFactory(

                unitsHelper = scope.get(),
                resources = scope.get()
        )
    }
}
