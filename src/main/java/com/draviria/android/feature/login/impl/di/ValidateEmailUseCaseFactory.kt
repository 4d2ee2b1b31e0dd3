/*
 * Koin factory definition that builds a ValidateEmailUseCase from the scope's ResourcesHelper and
 * ILoginFacade; injection parameters are ignored.
 */
package com.draviria.android.feature.login.impl.di

import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.login.impl.usecase.ValidateEmailUseCase
import com.draviria.android.shared.base.helper.ResourcesHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ValidateEmailUseCaseFactory : Function2<Scope, ParametersHolder, ValidateEmailUseCase> {
    /**
     * Each resolution builds a new use case around whatever instances the scope returns for its
     * two dependencies.
     */
    public operator override fun invoke(
        it: Scope,
        parameters: ParametersHolder,
    ): ValidateEmailUseCase = ValidateEmailUseCase(it.get<ResourcesHelper>(), it.get<ILoginFacade>())
}
