/*
 * Hands Koin a new ItineraryInfoMapper, which takes no dependencies.
 * FareLockItineraryNetworkDataSourceDefinition resolves this type from the scope.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.network.mapper.ItineraryInfoMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ItineraryInfoMapperDefinition : Function2<Scope, ParametersHolder, ItineraryInfoMapper> {
    /**
     * The scope and parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ItineraryInfoMapper()
}
