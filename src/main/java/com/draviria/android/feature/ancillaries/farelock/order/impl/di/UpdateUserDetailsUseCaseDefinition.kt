/*
 * Builds UpdateUserDetailsUseCase for Koin from ISaveUserNameUseCase and
 * IIsAccountIdentityUpdatedToServerUseCase, both account feature types taken from the requesting
 * scope.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.account.api.domain.IIsAccountIdentityUpdatedToServerUseCase
import com.draviria.android.feature.account.api.domain.ISaveUserNameUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.UpdateUserDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateUserDetailsUseCaseDefinition : Function2<Scope, ParametersHolder, UpdateUserDetailsUseCase> {
    /**
     * Both lookups run on each invoke, in constructor order. Koin throws if either is missing, and
     * the parameters holder is ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpdateUserDetailsUseCase(
        scope.get<ISaveUserNameUseCase>(),
        scope.get<IIsAccountIdentityUpdatedToServerUseCase>()
    )
}
