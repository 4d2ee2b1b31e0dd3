/*
 * Returns a fresh FareTypesInfoFactory whenever Koin invokes this definition; no dependencies are
 * resolved and the parameters argument is ignored.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.faretypes.model.logic.FareTypesInfoFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FareTypesInfoFactoryDefinition : Function2<Scope, DefinitionParameters, FareTypesInfoFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): FareTypesInfoFactory {
        return FareTypesInfoFactory()
    }
}
