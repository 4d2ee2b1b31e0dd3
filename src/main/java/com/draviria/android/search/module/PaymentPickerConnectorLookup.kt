/*
 * Returns whatever payment picker connector the given Koin scope resolves, so its lifetime follows
 * that type's own registration; parameters are unused.
 */
package com.draviria.android.search.module

import com.draviria.android.booking.connector.PaymentPickerConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentPickerConnectorLookup : (Scope, DefinitionParameters) -> PaymentPickerConnector {
    override fun invoke(scope: Scope, params: DefinitionParameters) = scope.get<PaymentPickerConnector>()
}
