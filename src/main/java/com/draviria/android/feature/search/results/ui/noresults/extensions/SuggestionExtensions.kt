package com.draviria.android.feature.search.results.ui.noresults.extensions

import com.draviria.android.feature.search.results.ui.noresults.NoResultsViewModel

// Keeps only the cheapest suggestion for each key.
internal fun List<NoResultsViewModel.Suggestion>.groupSuggestion(): List<NoResultsViewModel.Suggestion> =
    sortedBy { it.fromPrice }
        .groupBy { it.createKeySelector() }
        .mapValues { (_, suggestions) -> suggestions.first() }
        .map { it.value }
