/*
 * Resolves FareTypesUpgradePickerConnector from the surrounding Koin scope and returns it
 * unchanged; the definition parameters are not read.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.faretypes.connector.FareTypesUpgradePickerConnector

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FareTypesUpgradePickerConnectorResolverDefinition :
    Function2<Scope, DefinitionParameters, FareTypesUpgradePickerConnector> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FareTypesUpgradePickerConnector {
        // The inferred type makes this scope.get<FareTypesUpgradePickerConnector>(), which throws
        // if the scope has no definition for it.
        return scope.get()
    }
}
