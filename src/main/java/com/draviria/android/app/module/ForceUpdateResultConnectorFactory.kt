/*
 * Creates a fresh ForceUpdateResultConnector on every invocation, using neither the scope nor the
 * parameters.
 */
package com.draviria.android.app.module

import com.draviria.android.initialization.connector.ForceUpdateResultConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ForceUpdateResultConnectorFactory : (Scope, DefinitionParameters) -> ForceUpdateResultConnector {
    /**
     * Whether callers share one instance depends only on how Koin registers this definition.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) = ForceUpdateResultConnector()
}
