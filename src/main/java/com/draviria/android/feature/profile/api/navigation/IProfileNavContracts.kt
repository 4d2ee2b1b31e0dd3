package com.draviria.android.feature.profile.api.navigation

import android.content.Intent
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment

/**
 * The screen of the tab host's PROFILE tab.
 */
interface IProfileNavContracts {

    fun createProfile(): TabNavigationFragment

    /** The tab host opened on the PROFILE tab. */
    fun createProfileIntent(): Intent
}
