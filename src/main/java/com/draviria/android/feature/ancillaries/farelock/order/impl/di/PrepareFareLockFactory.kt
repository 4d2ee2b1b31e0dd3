/*
 * Koin factory that produces PrepareFareLockUseCase on top of the FareLockMemoryDataSource from
 * the scope.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.datasource.FareLockMemoryDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.PrepareFareLockUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrepareFareLockFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * ResetFareLockFactory, UpdateAdultCountFactory and FareLockEventTrackerFactory request the
     * same data source type. Their objects see one shared state only if that data source is a
     * single instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = PrepareFareLockUseCase(
        fareLockMemoryDataSource = scope.get<FareLockMemoryDataSource>()
    )
}
