/*
 * Koin factory definition that builds a MagicLoginUseCase from three scope dependencies: the login
 * facade, the login engine and the event tracker. No injection parameters are read.
 */
package com.draviria.android.feature.login.impl.di

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.login.impl.domain.usecase.MagicLoginUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MagicLoginUseCaseFactory : Function2<Scope, ParametersHolder, MagicLoginUseCase> {
    /**
     * Arguments are passed in constructor order; a missing definition for any of the three makes
     * resolution fail.
     */
    operator override fun invoke(
        it: Scope,
        parameters: ParametersHolder,
    ): MagicLoginUseCase = MagicLoginUseCase(it.get<ILoginFacade>(), it.get<ILoginEngine>(),
            it.get<LoginEventTracker>())
}
