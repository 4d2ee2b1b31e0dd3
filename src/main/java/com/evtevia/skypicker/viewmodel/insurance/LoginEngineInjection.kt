/*
 * Acts as a deferred getter for LoginEngine, pulling it from Koin's root scope each time it is
 * invoked.
 */
@file:OptIn(KoinInternalApi::class)

package com.evtevia.skypicker.viewmodel.insurance

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.login.engine.LoginEngine
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LoginEngineInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<LoginEngine> {

    override fun invoke(): LoginEngine {

        val koin = component.getKoin()
        // Any qualifier and parameters given at construction are forwarded unchanged; null for
        // either means none.
        return koin.scopeRegistry.rootScope.get(
            LoginEngine::class,
            qualifier,
            parameters
        )
    }
}
