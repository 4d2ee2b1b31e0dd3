/*
 * Base fragment for tab screens: it reaches the navigation object through the host activity's
 * scope, uses fade animations for screen changes, and closes by popping the current screen.
 */
package com.draviria.android.tabnavigation.fragment

import android.view.Menu

import androidx.databinding.ViewDataBinding

import com.draviria.android.architecture.view.toolbar.ToolbarFragment
import com.draviria.android.core.helper.TabNavigation
import com.draviria.android.tabnavigation.activity.TabNavigationActivity
import com.ncapdevi.fragnav.FragNavTransactionOptions
import com.skypicker.main.R

abstract class TabNavigationFragment<TBinding : ViewDataBinding>(layoutId: Int) : ToolbarFragment<TBinding>(layoutId) {

    /**
     * Not cached: every read calls the delegate again.
     */
    protected val tabNavigation: TabNavigation by TabNavigationDelegate(this)

    /**
     * The getter builds new options on each access, and subclasses may override it.
     */
    open val transactionOptions: FragNavTransactionOptions
        get() = FragNavTransactionOptions.Builder()
            .customAnimations(R.anim.fade_in, R.anim.no_anim_faster, R.anim.fade_in, R.anim.fade_out)
            .build()

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        ((activity as? TabNavigationActivity))?.adjustHomeAsUpButtonVisibility()
    }

    override fun close() {
        tabNavigation.popScreen()
    }
}
