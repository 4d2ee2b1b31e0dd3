/*
 * Builds a NomadResultsEngine from eight dependencies resolved from the Koin scope and passed by
 * position.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.domain.engine.NomadResultsEngine
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NomadResultsEngineDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Each positional scope.get() takes its type from the matching constructor parameter, so
        // reordering that constructor changes what each call looks up.
        return NomadResultsEngine(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
