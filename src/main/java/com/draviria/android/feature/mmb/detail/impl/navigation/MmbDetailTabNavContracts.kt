/*
 * Exposes booking detail navigation in two forms. One is a fragment built directly from the
 * arguments, which the caller hosts inside tab navigation. The other is an Intent for the tab
 * navigation screen, with MMB_DETAIL as its target and the same arguments passed along.
 */
package com.draviria.android.feature.mmb.detail.impl.navigation

import android.content.Intent
import com.draviria.android.feature.mmb.detail.api.navigation.IMmbDetailTabNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.MmbDetailArguments
import com.draviria.android.feature.mmb.detail.impl.ui.detail.ManageMyBookingDetailFragment
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment

class MmbDetailTabNavContracts(
    private val tabNavigationContracts: ITabNavigationContracts
) : IMmbDetailTabNavContracts {

    /**
     * The fragment is returned unwrapped, and the caller is responsible for placing it.
     */
    override fun createMmbDetailFragment(arguments: MmbDetailArguments): TabNavigationFragment =
        ManageMyBookingDetailFragment.newInstance(arguments)

    /**
     * Intent creation is delegated, and the MMB_DETAIL target selects which tab screen opens.
     */
    override fun createMmbDetail(arguments: MmbDetailArguments): Intent =
        tabNavigationContracts.createTabNavigationScreen(
            TabNavigationArguments(TargetScreen.MMB_DETAIL, arguments)
        )
}
