/*
 * Holds HighlightOptions for the top three results; unlike the search inputs, each field is
 * required and non-null.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep

@Keep
data class TopThreeResultsHighlighting(
    val firstResult: HighlightOptions,
    val secondResult: HighlightOptions,
    val thirdResult: HighlightOptions
)
