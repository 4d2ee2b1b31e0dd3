/*
 * Builds SelectFareLockOfferCategoryUseCase around a memory data source taken from the scope.
 * Whether it shares state with FareLockRepository's memoryDataSource depends on how that data
 * source is registered.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.SelectFareLockOfferCategoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SelectFareLockOfferCategoryUseCaseFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, params: ParametersHolder) = SelectFareLockOfferCategoryUseCase(
        memoryDataSource = scope.get()
    )
}
