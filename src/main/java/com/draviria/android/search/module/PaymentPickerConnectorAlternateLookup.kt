/*
 * Resolves the payment picker connector from the given Koin scope and returns it unchanged; the
 * definition parameters are not read.
 */
package com.draviria.android.search.module

import com.draviria.android.booking.connector.PaymentPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentPickerConnectorAlternateLookup : (Scope, DefinitionParameters) -> PaymentPickerConnector {
    override fun invoke(scope: Scope, params: DefinitionParameters) = scope.get<PaymentPickerConnector>()
}
