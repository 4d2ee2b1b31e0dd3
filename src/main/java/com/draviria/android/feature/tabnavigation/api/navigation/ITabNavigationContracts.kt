/*
 * Builds entries to the tab host from TabNavigationArguments: either an Intent that starts it, or
 * an ActivityNavigable to hand to navigation that works with navigables.
 */
package com.draviria.android.feature.tabnavigation.api.navigation

import android.content.Intent
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments

interface ITabNavigationContracts {

    fun createTabNavigationScreen(arguments: TabNavigationArguments): Intent

    fun createTabNavigationActivityNavigable(arguments: TabNavigationArguments): ActivityNavigable
}
