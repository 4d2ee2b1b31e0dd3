/*
 * Builds a SegmentsFactory for Koin, giving it the IBlacklistedCarriersEngine resolved from the
 * scope passed to invoke.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.blacklistedcarriers.IBlacklistedCarriersEngine
import com.draviria.android.feature.search.results.impl.domain.factory.SegmentsFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SegmentsFactoryDefinition : Function2<Scope, ParametersHolder, Any> {

    /**
     * The interface type is requested, so whatever implementation the scope binds to it is used,
     * and a missing binding throws.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = SegmentsFactory(
        blacklistedCarriersEngine = scope.get<IBlacklistedCarriersEngine>(),
    )
}
