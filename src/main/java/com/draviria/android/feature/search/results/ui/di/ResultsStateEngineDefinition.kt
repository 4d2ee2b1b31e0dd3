/*
 * Holds two pieces for the ResultsStateEngine binding: a definition option that adds
 * ITagsStateEngine as a secondary type, and a Scope-receiver factory that builds the engine from
 * four scope-resolved dependencies.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.filtertags.api.di.ITagsStateEngine
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsStateEngine

import org.koin.core.definition.BeanDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Adding the list with += keeps existing secondary types, so ResultsStateEngine can also be
 * resolved when ITagsStateEngine is requested.
 */
private val ResultsStateEngineDefinition: (BeanDefinition<ResultsStateEngine>) -> Unit = {
    it.secondaryTypes += listOf(ITagsStateEngine::class)
}

/**
 * Named arguments make each get() infer its type from the matching constructor parameter.
 * Parameters passed with the request are not read, and any missing binding throws during
 * resolution.
 */
internal val resultsStateEngineDefinition: Scope.(ParametersHolder) -> ResultsStateEngine = {
    ResultsStateEngine(
        dispatchers = get(),
        eventTracker = get(),
        resultsEngine = get(),
        searchTagFactory = get()
    )
}
