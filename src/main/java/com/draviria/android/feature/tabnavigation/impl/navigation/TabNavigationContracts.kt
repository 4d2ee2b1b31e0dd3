/*
 * Builds the two ways of starting the tab navigation activity. One is an Intent carrying the
 * arguments as extras; the other is an ActivityNavigable that carries them as a map, together with
 * flags that start the activity in a fresh task.
 */
package com.draviria.android.feature.tabnavigation.impl.navigation

import android.content.Context
import android.content.Intent
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.feature.tabnavigation.impl.ui.TabNavigationActivity
import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import com.draviria.android.shared.ui.view.extension.putArguments

internal class TabNavigationContracts(private val context: Context) : ITabNavigationContracts {

    /**
     * No flags are set, so the caller decides which task the activity joins.
     */
    override fun createTabNavigationScreen(arguments: TabNavigationArguments): Intent =
        Intent(context, TabNavigationActivity::class.java).putArguments(arguments)

    /**
     * FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK. Combined,
     * they clear the existing task and make this activity its root, so back does not return to
     * earlier screens.
     */
    override fun createTabNavigationActivityNavigable(arguments: TabNavigationArguments): ActivityNavigable =
        ActivityNavigable(
            TabNavigationActivity::class.java,
            arguments.createArgumentsMap(),
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
}
