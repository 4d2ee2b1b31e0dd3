/*
 * Implements the profile feature's navigation contract. It builds the profile tab fragment
 * directly. It builds the profile Intent by delegating to the injected tab-navigation contracts,
 * so the profile opens inside the tab host.
 */
package com.draviria.android.feature.profile.impl.navigation

import android.content.Intent
import com.draviria.android.feature.profile.api.navigation.IProfileNavContracts
import com.draviria.android.feature.profile.impl.ui.profile.ProfileFragment
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment

class ProfileNavContracts(
    private val tabNavigationContracts: ITabNavigationContracts,
) : IProfileNavContracts {

    override fun createProfile(): TabNavigationFragment =
        ProfileFragment.newInstance()

    /**
     * The Intent opens the tab-navigation screen with PROFILE as its target, rather than launching
     * the profile fragment on its own.
     */
    override fun createProfileIntent(): Intent =
        tabNavigationContracts.createTabNavigationScreen(TabNavigationArguments(TargetScreen.PROFILE))
}
