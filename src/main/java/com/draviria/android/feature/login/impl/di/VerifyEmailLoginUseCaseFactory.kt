/*
 * Koin factory definition that builds a VerifyEmailLoginUseCase from the login facade and event
 * tracker found in the scope, ignoring injection parameters.
 */
package com.draviria.android.feature.login.impl.di

import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.login.impl.domain.usecase.VerifyEmailLoginUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VerifyEmailLoginUseCaseFactory : Function2<Scope, ParametersHolder, VerifyEmailLoginUseCase> {
    /**
     * Both dependencies must already be defined in a loaded module, or get fails when this factory
     * runs.
     */
    operator override fun invoke(
        it: Scope,
        parameters: ParametersHolder,
    ): VerifyEmailLoginUseCase = VerifyEmailLoginUseCase(it.get<ILoginFacade>(),
            it.get<LoginEventTracker>())
}
