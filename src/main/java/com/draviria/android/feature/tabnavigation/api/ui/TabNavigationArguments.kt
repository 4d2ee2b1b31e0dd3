package com.draviria.android.feature.tabnavigation.api.ui

import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.shared.utils.PersistentData

/**
 * What the tab host opens: the screen and the arguments that screen expects.
 */
data class TabNavigationArguments(
    val targetScreen: TargetScreen,
    val targetScreenArguments: PersistentData? = null,
) : PersistentData
