package com.draviria.android.feature.search.results.ui.screens.itinerary

/**
 * Private, so only code in SwipeState.kt can use it.
 */
private enum class SwipeState {
    Off,
    On
}
