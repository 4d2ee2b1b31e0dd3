/*
 * Constructs a new FareTypesUpgradePickerConnector directly, with no dependencies, in contrast
 * with the two definitions that fetch one from the scope.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.faretypes.connector.FareTypesUpgradePickerConnector

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object NewFareTypesUpgradePickerConnectorDefinition :
    Function2<Scope, DefinitionParameters, FareTypesUpgradePickerConnector> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FareTypesUpgradePickerConnector {
        // The scope and the parameters are both unused here.
        return FareTypesUpgradePickerConnector()
    }
}
