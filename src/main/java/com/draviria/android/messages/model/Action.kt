/*
 * Pairs a navigable with a display title; by default it opens the tab navigation activity with no
 * title.
 */
package com.draviria.android.messages.model

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.tabnavigation.activity.TabNavigationActivity
import com.draviria.android.core.model.INavigable

data class Action(
    val navigable: INavigable = ActivityNavigable(TabNavigationActivity::class.java),
    val title: String = ""
)
