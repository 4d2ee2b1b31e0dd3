/*
 * Reads the screen's navigation arguments once, on first creation, and sends a single navigation
 * action. The action is a tab navigation that carries the arguments, or an error action when no
 * arguments are read. A flag kept through stateProperty stops the action from being sent again
 * when the view model is rebuilt.
 */
package com.draviria.android.feature.messages.impl.ui.tabnavigation

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.extension.getOrNullWithLog

class MessagesTabNavigationViewModel constructor(
    state: SavedStateHandle
) : BaseViewModel<TabNavigationArguments>(state) {

    private var isInitialNavigationPending: Boolean by stateProperty(defaultValue = true)

    init {
        if (isInitialNavigationPending) {
            val args = runCatching { arguments as TabNavigationArguments }.getOrNullWithLog()
            // A null result from the read above, such as when arguments are not
            // TabNavigationArguments, selects NoArgumentsErrorAction.
            sendNavigationAction(args?.let { NavigationAction.TabNavigationAction(it) } ?: NavigationAction.NoArgumentsErrorAction)
            isInitialNavigationPending = false
        }
    }

    /**
     * Throws IllegalStateException through error(), so this screen has no fallback arguments, and
     * the Nothing type shows that the function never returns.
     */
    override fun createDefaultArguments(): Nothing = error("Arguments need to be supplied")

    sealed interface NavigationAction : BaseNavigationAction {
        object NoArgumentsErrorAction : NavigationAction
        class TabNavigationAction(val arguments: TabNavigationArguments) : NavigationAction
    }
}
