/*
 * Builds a SuggestionFactory from a clock and a SuggestionMessageFactory, which is resolved by
 * type and is what suggestionMessageFactoryDefinition produces.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.noresults.screens.SuggestionFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val suggestionFactoryDefinition: Scope.(ParametersHolder) -> SuggestionFactory = {
    SuggestionFactory(
        suggestionMessageFactory = get(),
        clock = get()
    )
}
