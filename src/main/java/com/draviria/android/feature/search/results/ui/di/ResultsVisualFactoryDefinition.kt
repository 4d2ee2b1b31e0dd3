/*
 * Builds a ResultsVisualFactory from the scope's TravelResultsVisualFactory, returning it as Any.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.visual.factory.ResultsVisualFactory
import com.draviria.android.feature.search.results.ui.visual.factory.TravelResultsVisualFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition for the results visual factory.
class ResultsVisualFactoryDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Needs a TravelResultsVisualFactory in the resolving scope; each call creates a new
     * ResultsVisualFactory and ignores params.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ResultsVisualFactory(scope.get<TravelResultsVisualFactory>())
}
