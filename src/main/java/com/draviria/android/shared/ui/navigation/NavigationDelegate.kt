package com.draviria.android.shared.ui.navigation

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A view model's navigation steps, taken by its screen.
 */
interface INavigationDelegate<T> {

    val navigationAction: Flow<T>

    fun sendNavigationAction(action: T)
}

/**
 * Keeps the actions sent while no screen collects and hands each one to one collector, once.
 */
class NavigationDelegate<T> : INavigationDelegate<T> {

    private val actions = Channel<T>(Channel.UNLIMITED)

    override val navigationAction: Flow<T> = actions.receiveAsFlow()

    override fun sendNavigationAction(action: T) {
        actions.trySend(action)
    }
}
