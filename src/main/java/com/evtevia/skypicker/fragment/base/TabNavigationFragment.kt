/*
 * Specializes the toolbar fragment for screens hosted in tab navigation. Closing pops the current
 * screen from the activity-scoped TabNavigation instead of going through the host's back handling.
 * Each time the options menu is prepared, a TabNavigationActivity host is asked to adjust its
 * home-as-up button.
 */
package com.evtevia.skypicker.fragment.base

import android.view.Menu
import androidx.databinding.ViewDataBinding
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.core.helper.TabNavigation
import com.draviria.android.tabnavigation.activity.TabNavigationActivity
import com.evtevia.skypicker.viewmodel.base.IToolbarView
import com.evtevia.skypicker.viewmodel.base.TabNavigationFragmentViewModel
import kotlin.properties.ReadOnlyProperty

abstract class TabNavigationFragment<TView, TViewModel, TBinding>()
    : ToolbarFragment<TView, TViewModel, TBinding>()
        where TView : IToolbarView, TViewModel : TabNavigationFragmentViewModel<TView, *, *>, TBinding : ViewDataBinding {

    // Resolved from the activity scope on every access
    protected val tabNavigation: TabNavigation by ReadOnlyProperty<Any, TabNavigation> { _, _ ->
        getActivityScope().get(TabNavigation::class, null, null)
    }

    //region Lifecycle methods

    open override fun onPrepareOptionsMenu(menu: Menu) {
        // The superclass prepares the menu first. The up-button adjustment is skipped when the
        // context is not a TabNavigationActivity.
        super.onPrepareOptionsMenu(menu)
        (context as? TabNavigationActivity)?.adjustHomeAsUpButtonVisibility()
    }

    //endregion

    //region BaseView implementation

    override fun close() {
        // This overrides BaseFragment.close, so onBack(false) is not called for these screens.
        tabNavigation.popScreen()
    }

    //endregion
}
