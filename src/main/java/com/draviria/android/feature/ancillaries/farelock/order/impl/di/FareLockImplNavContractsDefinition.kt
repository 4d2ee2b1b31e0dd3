/*
 * Gives Koin a FareLockImplNavContracts built with its no-argument constructor. The scope and
 * parameters holder are both ignored.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.navigation.FareLockImplNavContracts
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FareLockImplNavContractsDefinition : Function2<Scope, ParametersHolder, FareLockImplNavContracts> {
    /**
     * A new object is created on each invoke.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = FareLockImplNavContracts()
}
