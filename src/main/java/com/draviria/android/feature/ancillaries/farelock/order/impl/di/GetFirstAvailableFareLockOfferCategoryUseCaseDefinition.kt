/*
 * Supplies GetFirstAvailableFareLockOfferCategoryUseCase to Koin, built around the
 * FareLockRepository resolved from the calling scope.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository.FareLockRepository
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetFirstAvailableFareLockOfferCategoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetFirstAvailableFareLockOfferCategoryUseCaseDefinition : Function2<Scope, ParametersHolder, GetFirstAvailableFareLockOfferCategoryUseCase> {
    /**
     * Resolution happens inside invoke. An unregistered repository shows up as a Koin exception
     * only when the use case is requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetFirstAvailableFareLockOfferCategoryUseCase(
        scope.get<FareLockRepository>()
    )
}
