/*
 * Builds an ABTestRemoteOffersFilter for Koin from the AbTestConfig registered in the scope and
 * returns it typed as Any.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.ABTestRemoteOffersFilter
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ABTestRemoteOffersFilterFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * The passed parameters are ignored, and the lookup throws if no AbTestConfig definition is
     * visible from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = ABTestRemoteOffersFilter(
        abTestConfig = scope.get<AbTestConfig>(),
    )
}
