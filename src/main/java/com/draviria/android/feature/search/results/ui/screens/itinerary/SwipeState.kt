package com.draviria.android.feature.search.results.ui.screens.itinerary

/**
 * The two settled positions of SwipeableLayout's drag.
 */
internal enum class SwipeState {
    Off,
    On
}
