/*
 * Both functions build a booking detail entry point from the same MmbDetailArguments, one as an
 * Intent and one as a TabNavigationFragment for hosting inside tabs.
 */
package com.draviria.android.feature.mmb.detail.api.navigation

import android.content.Intent
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment

interface IMmbDetailTabNavContracts {

    fun createMmbDetail(
        arguments: MmbDetailArguments
    ): Intent

    fun createMmbDetailFragment(
        arguments: MmbDetailArguments
    ): TabNavigationFragment
}
