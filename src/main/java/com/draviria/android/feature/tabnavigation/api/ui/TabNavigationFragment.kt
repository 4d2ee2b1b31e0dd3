package com.draviria.android.feature.tabnavigation.api.ui

import androidx.viewbinding.ViewBinding
import com.draviria.android.shared.ui.view.base.BaseFragment

/**
 * A screen shown inside the tab host, on the back stack of its tab.
 */
abstract class TabNavigationFragment : BaseFragment<ViewBinding>() {

    /**
     * The tab whose back stack this screen goes on.
     */
    abstract val targetTab: Tab

    /**
     * Whether this screen is the first of its tab.
     */
    open val isRootFragment: Boolean = false

    /**
     * Whether the screen draws behind the status bar.
     */
    open val drawBehindStatusBar: Boolean = false

    /**
     * Called when the user selects the tab of this screen again: goes back to the tab's start.
     */
    open fun clearBackStack() = Unit
}
