package com.draviria.android.feature.search.cars.impl.ui.viewmodel

/**
 * Handy direction for simplification of calculation.
 */
internal enum class Direction {
    /**
     * FROM picks the pickup time and TO picks the dropoff time.
     */
    FROM, TO
}
