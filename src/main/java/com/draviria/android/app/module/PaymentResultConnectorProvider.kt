/*
 * Returns whatever the scope's own binding for PaymentResultConnector yields and constructs
 * nothing itself.
 */
package com.draviria.android.app.module

import com.draviria.android.webview.connector.PaymentResultConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentResultConnectorProvider : (Scope, DefinitionParameters) -> PaymentResultConnector {
    /**
     * The lookup throws if the scope has no such binding, and the parameters are ignored.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) = scope.get<PaymentResultConnector>()
}
