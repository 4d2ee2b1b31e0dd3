/*
 * Two-valued enum of search strategies: REGULAR or REDUCED.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

enum class SearchStrategy {
    REGULAR,
    REDUCED
}
