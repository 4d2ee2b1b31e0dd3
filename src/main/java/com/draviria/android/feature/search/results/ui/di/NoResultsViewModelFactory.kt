/*
 * Builds a NoResultsViewModel for Koin. Five dependencies come from the scope, but the
 * ResultsStateEngine has to be passed by the caller as a definition parameter. The caller
 * therefore has to supply that engine when it asks for the view model, and each scope lookup
 * throws if its binding is absent.
 */
package com.draviria.android.feature.search.results.ui.di

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.feature.search.results.ui.noresults.NoResultsEventTracker
import com.draviria.android.feature.search.results.ui.noresults.NoResultsViewModel
import com.draviria.android.feature.search.results.ui.noresults.screens.SuggestionFactory
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsStateEngine
import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import com.draviria.android.shared.utils.coroutines.Dispatchers

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * The lambda has Scope as its receiver, so each bare get() resolves against the requesting scope,
 * while `it` is the parameters holder given at resolution time.
 */
private val NoResultsViewModelFactory: Scope.(ParametersHolder) -> NoResultsViewModel = factory@{
    val savedStateHandle: SavedStateHandle = get()
    val dispatchers: Dispatchers = get()
    val noResultsEventTracker: NoResultsEventTracker = get()
    // getOrNull looks the engine up by type among the passed parameters. If no parameter of that
    // type was passed, a DefinitionParameterException naming the full class is thrown instead of a
    // scope fallback being tried.
    val resultsStateEngine: ResultsStateEngine = it.getOrNull(ResultsStateEngine::class)
        ?: throw DefinitionParameterException("No value found for type '${ResultsStateEngine::class.getFullName()}'")
    val suggestionFactory: SuggestionFactory = get()
    val travelParamsEngine: ITravelParamsEngine = get()
    // The arguments are positional, so their order must match NoResultsViewModel's constructor
    // parameter order exactly.
    return@factory NoResultsViewModel(
        savedStateHandle,
        dispatchers,
        noResultsEventTracker,
        resultsStateEngine,
        suggestionFactory,
        travelParamsEngine,
    )
}
