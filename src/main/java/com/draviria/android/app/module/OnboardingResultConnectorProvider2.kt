/*
 * Performs the same lookup as OnboardingResultConnectorProvider, returning the scope's
 * OnboardingResultConnector without building one.
 */
package com.draviria.android.app.module

import com.draviria.android.initialization.connector.OnboardingResultConnector
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object OnboardingResultConnectorProvider2 : (Scope, DefinitionParameters) -> OnboardingResultConnector {
    /**
     * The lookup throws when the scope has no binding, and the parameters go unused.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) = scope.get<OnboardingResultConnector>()
}
