/*
 * Creates a FareLockMapper for Koin and hands it the IErrorReporting instance found in the
 * requesting scope.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.network.mapper.FareLockMapper
import com.draviria.android.shared.base.helper.IErrorReporting
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FareLockMapperDefinition : Function2<Scope, ParametersHolder, FareLockMapper> {
    /**
     * Only the scope is used. Koin throws when no IErrorReporting is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = FareLockMapper(scope.get<IErrorReporting>())
}
