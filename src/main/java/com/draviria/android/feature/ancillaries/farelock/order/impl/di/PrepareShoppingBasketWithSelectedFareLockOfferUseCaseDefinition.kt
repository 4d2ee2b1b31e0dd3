package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.datasource.FareLockMemoryDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository.FareLockRepository
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.IPrepareShoppingBasketWithFareLockOfferUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.PrepareShoppingBasketWithSelectedFareLockOfferUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PrepareShoppingBasketWithSelectedFareLockOfferUseCaseDefinition : Function2<Scope, ParametersHolder, PrepareShoppingBasketWithSelectedFareLockOfferUseCase> {
    /**
     * Resolves the repository, the basket use case and the memory data source from the calling
     * scope. Koin throws here if any is not registered. The parameters holder is ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PrepareShoppingBasketWithSelectedFareLockOfferUseCase(
        scope.get<FareLockRepository>(),
        scope.get<IPrepareShoppingBasketWithFareLockOfferUseCase>(),
        scope.get<FareLockMemoryDataSource>()
    )
}
