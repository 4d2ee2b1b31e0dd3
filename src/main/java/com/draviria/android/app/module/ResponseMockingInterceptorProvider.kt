/*
 * Hands Koin the existing responseMockingInterceptor value rather than building one from the scope
 * or parameters, which are both ignored.
 */
package com.draviria.android.app.module

import com.evtevia.skypicker.network.interceptor.ResponseMockingInterceptor
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ResponseMockingInterceptorProvider : (Scope, DefinitionParameters) -> ResponseMockingInterceptor {

    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ResponseMockingInterceptor =
        responseMockingInterceptor
}
