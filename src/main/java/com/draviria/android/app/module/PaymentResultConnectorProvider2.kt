/*
 * Performs the same lookup as PaymentResultConnectorProvider, returning the scope's
 * PaymentResultConnector without building one.
 */
package com.draviria.android.app.module

import com.draviria.android.webview.connector.PaymentResultConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentResultConnectorProvider2 : (Scope, DefinitionParameters) -> PaymentResultConnector {
    /**
     * The lookup throws when the scope has no binding, and the parameters go unused.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) = scope.get<PaymentResultConnector>()
}
