/*
 * Supplies a new FareLockEventFactory to Koin. It has no dependencies, so neither the scope nor
 * the parameters are used.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FareLockEventFactoryDefinition : Function2<Scope, ParametersHolder, FareLockEventFactory> {
    /**
     * Each invoke returns a fresh instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = FareLockEventFactory()
}
