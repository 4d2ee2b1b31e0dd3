/*
 * Supplies a new FareTypesConnector on each invocation, taking nothing from the scope or the
 * parameters.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.faretypes.connector.FareTypesConnector

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Has the shape of a Koin definition function, turning a scope plus parameters into an instance.
 */
internal object FareTypesConnectorDefinition :
    Function2<Scope, DefinitionParameters, FareTypesConnector> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FareTypesConnector {
        return FareTypesConnector()
    }
}
