package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.tracking.ResultsBannerEventFactory
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition resolving the banner event factory's dependencies from the scope.
class ResultsBannerEventFactoryDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Returns Any, so callers must cast. params is ignored, and a missing store binding makes
     * scope.get throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ResultsBannerEventFactory(scope.get<ISearchCommonPropertiesStore>())
}
