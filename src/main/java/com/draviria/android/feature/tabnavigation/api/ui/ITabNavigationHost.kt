package com.draviria.android.feature.tabnavigation.api.ui

/**
 * The tab host (the activity), as the tab navigation drives it.
 */
interface ITabNavigationHost {

    fun switchTab(tab: Tab)

    fun pushTabNavigationFragment(fragment: TabNavigationFragment)

    /**
     * Shows the fragment's screen again if the current tab already holds one, else pushes it.
     */
    fun pushOrRecreateTabNavigationFragment(fragment: TabNavigationFragment)
}
