/*
 * Defers getting a LoginEngine until the function is invoked, then resolves it from the Koin root
 * scope with the qualifier and parameters captured in the constructor.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.login.engine.LoginEngine
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LoginEngineInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LoginEngine {

    override fun invoke(): LoginEngine {
        // Nothing is cached, so the Koin definition alone decides whether the same engine returns
        // on later calls.
        return component.getKoin().scopeRegistry.rootScope
            .get(LoginEngine::class, qualifier, parameters)
    }
}
