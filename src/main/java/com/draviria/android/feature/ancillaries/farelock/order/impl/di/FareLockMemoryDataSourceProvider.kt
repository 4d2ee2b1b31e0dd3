/*
 * Returns a new FareLockMemoryDataSource on each invocation and takes nothing from the scope or
 * the parameters. Whether one instance is shared depends on how the provider is registered.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.datasource.FareLockMemoryDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FareLockMemoryDataSourceProvider : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, params: ParametersHolder) = FareLockMemoryDataSource()
}
