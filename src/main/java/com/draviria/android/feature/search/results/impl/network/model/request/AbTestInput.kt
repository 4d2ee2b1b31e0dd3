/*
 * Optional A/B test settings for a search request; each property defaults to null, so a caller
 * sets only the ones it needs.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep

@Keep
data class AbTestInput(
    val topThreeResultsHighlighting: TopThreeResultsHighlighting? = null,
    val kayakABCTest: KayakABCTest? = null,
    val carriersDeeplinkResultsEnable: Boolean? = null
)
