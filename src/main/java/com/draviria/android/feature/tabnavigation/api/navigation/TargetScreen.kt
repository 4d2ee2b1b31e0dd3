package com.draviria.android.feature.tabnavigation.api.navigation

/**
 * A screen the tab host can open on start or on request.
 */
enum class TargetScreen {
    SEARCH,
    MMB,
    MMB_DETAIL,
    DEALS,
    PROFILE,
}
