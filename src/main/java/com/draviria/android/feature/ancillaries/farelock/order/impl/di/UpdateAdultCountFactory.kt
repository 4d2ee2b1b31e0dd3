/*
 * Koin factory that builds UpdateAdultCountUseCase with the FareLockMemoryDataSource from the
 * scope.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.datasource.FareLockMemoryDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.UpdateAdultCountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateAdultCountFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Nothing is read from the ParametersHolder. The use case receives only the data source at
     * construction, and each call creates a new instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        UpdateAdultCountUseCase(
            fareLockMemoryDataSource = scope.get<FareLockMemoryDataSource>()
        )
}
