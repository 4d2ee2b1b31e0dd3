package com.draviria.android.feature.search.navigation.api

/**
 * The search screen's tabs: flights and trains (travel), stays (rooms), car rental.
 */
enum class SearchMode {
    TRAVEL,
    ROOMS,
    CARS,
}
