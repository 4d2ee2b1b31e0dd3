/*
 * Creates GetNextStepUseCase for Koin, passing it the ILoginEngine from the account feature as
 * resolved in the requesting scope.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.usecase.GetNextStepUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetNextStepUseCaseDefinition : Function2<Scope, ParametersHolder, GetNextStepUseCase> {
    /**
     * The parameters holder is not read. Koin throws if no ILoginEngine is bound.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetNextStepUseCase(
        scope.get<ILoginEngine>()
    )
}
