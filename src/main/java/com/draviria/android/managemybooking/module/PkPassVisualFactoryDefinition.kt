/*
 * Creates a PkPassVisualFactory for Koin, taking resources and the units helper from the scope. It
 * uses nothing from the definition parameters.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.model.pkpass.ui.factory.PkPassVisualFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PkPassVisualFactoryDefinition : (Scope, DefinitionParameters) -> PkPassVisualFactory {

    override fun invoke(scope: Scope, params: DefinitionParameters): PkPassVisualFactory {

        // Each argument is resolved by the declared type of its named constructor parameter.
        return PkPassVisualFactory(

                resources = scope.get(),
                unitsHelper = scope.get()
        )
    }
}
