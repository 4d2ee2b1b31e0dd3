/*
 * Creates ResetFareLockUseCase for Koin around the FareLockMemoryDataSource resolved from the
 * scope.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.datasource.FareLockMemoryDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.ResetFareLockUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ResetFareLockFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Has the same shape as PrepareFareLockFactory and UpdateAdultCountFactory, with only the use
     * case class differing, so a change to how the data source is registered affects all three.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        ResetFareLockUseCase(
            fareLockMemoryDataSource = scope.get<FareLockMemoryDataSource>()
        )
}
