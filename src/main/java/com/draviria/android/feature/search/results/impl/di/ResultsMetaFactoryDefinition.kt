package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.domain.factory.ResultsMetaFactory
import com.draviria.android.feature.search.results.impl.domain.factory.TravelTipFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for ResultsMetaFactory. It needs only TravelTipFactory and ignores call-site
 * parameters.
 */
class ResultsMetaFactoryDefinition : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder) = ResultsMetaFactory(
        travelTipFactory = scope.get<TravelTipFactory>(),
    )
}
