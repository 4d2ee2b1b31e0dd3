/*
 * Pairs each car search mode with the one-letter string held in code.
 */
package com.draviria.android.feature.search.cars.impl.network

enum class SearchType(val code: String) {
    LOCATION("L"),
    GEO_SEARCH("G")
}
