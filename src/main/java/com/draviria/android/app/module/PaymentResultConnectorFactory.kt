/*
 * Creates a fresh PaymentResultConnector on every invocation, using neither the scope nor the
 * parameters.
 */
package com.draviria.android.app.module

import com.draviria.android.webview.connector.PaymentResultConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentResultConnectorFactory : (Scope, DefinitionParameters) -> PaymentResultConnector {
    /**
     * Whether callers share one instance depends only on Koin's registration of this definition.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) = PaymentResultConnector()
}
