package com.draviria.android.feature.tabnavigation.api.navigation

import androidx.lifecycle.LiveData
import com.draviria.android.feature.tabnavigation.api.ui.ITabNavigationHost
import com.draviria.android.feature.tabnavigation.api.ui.Tab
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.utils.PersistentData

/**
 * Opens screens in the tab host of the current activity.
 */
interface ITabNavigation {

    /**
     * Each navigation, to run on the host.
     */
    val navigationEvent: LiveData<(ITabNavigationHost) -> Unit>

    fun showScreen(targetScreen: TargetScreen, payload: PersistentData? = null)

    /**
     * Opens the fragment on its own tab unless another is given.
     */
    fun showScreen(fragment: TabNavigationFragment, tab: Tab = fragment.targetTab)

    fun showOrRecreateScreen(targetScreen: TargetScreen, payload: PersistentData? = null)

    fun showOrRecreateScreen(fragment: TabNavigationFragment, tab: Tab = fragment.targetTab)

    fun showSearch(source: Source)
}
