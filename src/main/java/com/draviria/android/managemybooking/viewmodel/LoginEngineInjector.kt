package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.login.engine.LoginEngine
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LoginEngineInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<LoginEngine?> {
    /**
     * Each invoke performs a new root-scope lookup for LoginEngine, using the stored qualifier and
     * parameters unchanged.
     */
    override fun invoke(): LoginEngine? = component.getKoin().scopeRegistry.rootScope.get(
        LoginEngine::class,
        qualifier,
        parameters
    )
}
