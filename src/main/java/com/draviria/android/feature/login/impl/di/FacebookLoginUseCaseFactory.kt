/*
 * Koin factory definition that builds a FacebookLoginUseCase from the scope's Dispatchers and
 * ILoginFacade, reading no injection parameters.
 */
package com.draviria.android.feature.login.impl.di

import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.login.impl.domain.usecase.FacebookLoginUseCase
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FacebookLoginUseCaseFactory : Function2<Scope, ParametersHolder, FacebookLoginUseCase> {
    /**
     * Each call constructs a new use case, and the two dependencies are whatever their own
     * definitions return.
     */
    operator override fun invoke(
        it: Scope,
        parameters: ParametersHolder,
    ): FacebookLoginUseCase = FacebookLoginUseCase(it.get<Dispatchers>(), it.get<ILoginFacade>())
}
