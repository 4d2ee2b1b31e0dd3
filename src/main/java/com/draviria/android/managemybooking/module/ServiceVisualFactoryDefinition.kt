/*
 * Creates a ServiceVisualFactory for Koin, with resources as its only dependency resolved from the
 * scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.model.ui.factory.ServiceVisualFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ServiceVisualFactoryDefinition : (Scope, DefinitionParameters) -> ServiceVisualFactory {

    override fun invoke(scope: Scope, params: DefinitionParameters): ServiceVisualFactory {

        // Resolution happens on each invocation, so resources must be registered before the first
        // request.
        return ServiceVisualFactory(

                resources = scope.get()
        )
    }
}
