/*
 * Creates a TripServiceVisualFactory for Koin, resolving resources from the scope as its single
 * dependency.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.model.ui.factory.TripServiceVisualFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TripServiceVisualFactoryDefinition : (Scope, DefinitionParameters) -> TripServiceVisualFactory {

    override fun invoke(scope: Scope, params: DefinitionParameters): TripServiceVisualFactory {

        // Each call builds a fresh factory from whatever the scope provides for resources.
        return TripServiceVisualFactory(

                resources = scope.get()
        )
    }
}
