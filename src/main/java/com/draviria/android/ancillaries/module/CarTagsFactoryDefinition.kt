/*
 * Koin definition that returns a new CarTagsFactory on each invoke, using neither the scope nor
 * the parameters passed in.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.search.cars.viewmodel.CarTagsFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CarTagsFactoryDefinition : Function2<Scope, DefinitionParameters, CarTagsFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CarTagsFactory {
        return CarTagsFactory()
    }
}
