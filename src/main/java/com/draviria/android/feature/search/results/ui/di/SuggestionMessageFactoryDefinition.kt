/*
 * Creates a SuggestionMessageFactory with its no-argument constructor, so this definition looks
 * nothing up in the scope and ignores its parameters.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.noresults.SuggestionMessageFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val suggestionMessageFactoryDefinition: Scope.(ParametersHolder) -> SuggestionMessageFactory = {
    SuggestionMessageFactory()
}
