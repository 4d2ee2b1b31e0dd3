package com.draviria.android.feature.tabnavigation.api.ui

/**
 * The tabs of the tab host, in the order of its navigation bar. Each keeps its own back stack,
 * named by the tab.
 */
enum class Tab {
    SEARCH,
    BOOKING,
    DEALS,
    PROFILE,
}
