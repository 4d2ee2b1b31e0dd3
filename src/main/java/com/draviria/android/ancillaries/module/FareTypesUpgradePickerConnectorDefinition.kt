/*
 * Hands out whatever FareTypesUpgradePickerConnector the Koin scope already resolves, instead of
 * constructing one, so the instance comes from that other definition.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.faretypes.connector.FareTypesUpgradePickerConnector

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FareTypesUpgradePickerConnectorDefinition :
    Function2<Scope, DefinitionParameters, FareTypesUpgradePickerConnector> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FareTypesUpgradePickerConnector {
        // The type argument of get is inferred from the declared return type.
        return scope.get()
    }
}
