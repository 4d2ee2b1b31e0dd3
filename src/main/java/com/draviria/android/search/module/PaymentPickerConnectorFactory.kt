/*
 * Creates a new payment picker connector on each call, wiring in the picker helper resolved from
 * the Koin scope; parameters are ignored.
 */
package com.draviria.android.search.module

import com.draviria.android.booking.connector.PaymentPickerConnector
import com.draviria.android.core.helper.PickerHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentPickerConnectorFactory : (Scope, DefinitionParameters) -> PaymentPickerConnector {
    override fun invoke(scope: Scope, params: DefinitionParameters) = PaymentPickerConnector(
        scope.get<PickerHelper>()
    )
}
