/*
 * Koin definition for ExplorePlacesEventFactory. The factory takes no constructor arguments, so
 * the scope and parameters are ignored and each invocation returns a new instance.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.tracking.ExplorePlacesEventFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ExplorePlacesEventFactoryDefinition : Function2<Scope, DefinitionParameters, ExplorePlacesEventFactory> {

    override fun invoke(scope: Scope, it: DefinitionParameters): ExplorePlacesEventFactory {
        return ExplorePlacesEventFactory()
    }
}
