/*
 * Lists three ways results can be highlighted: best value, direct, cheapest.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

enum class ResultsHighlightingOptions {

    BEST_VALUE,

    DIRECT,

    CHEAPEST
}
