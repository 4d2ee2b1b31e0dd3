package com.draviria.android.feature.login.impl.ui

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.base.viewmodel.ISavedStateHolder
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.utils.PersistentData
import kotlinx.coroutines.flow.Flow

class LoginWrapperViewModel(
    override val state: SavedStateHandle,
    val arguments: Arguments
) : ComposeViewModel(), ISavedStateHolder, INavigationDelegate<NavigationAction> {
    private val navigationDelegate = NavigationDelegate<NavigationAction>()
    override val navigationAction: Flow<NavigationAction>
        get() = navigationDelegate.navigationAction

    val source: Source = arguments.source

    /**
     * Kept in the saved state, so the flag survives process recreation and the start screen is
     * pushed at most once.
     */
    private var initialScreenProcessed by stateProperty(defaultValue = false)

    fun onDisplay() {
        // Repeated display calls would otherwise re-navigate and wipe whatever the user has
        // reached since.
        if (initialScreenProcessed) return
        // Set before sending so a re-entrant call sees it already processed.
        initialScreenProcessed = true
        // The else branch only catches a null initial screen. Then no action is sent and the flow
        // keeps its own start destination.
        val startDestination = when (arguments.initialScreen) {
            is LoginInitialScreen.CheckEmail -> Destinations.CheckEmail(
                source = source,
                email = arguments.initialScreen.email,
                isSignUp = false
            )
            is LoginInitialScreen.ProvidedEmail -> Destinations.ProvidedEmail(
                source = source,
                email = arguments.initialScreen.email
            )
            else -> null
        }
        // The back stack is cleared so going back skips the default start screen that was shown
        // first.
        startDestination?.let {
            sendNavigationAction(
                NavigationAction.DestinationAction(
                    destination = it,
                    clearBackStack = true
                )
            )
        }
    }

    override fun sendNavigationAction(action: NavigationAction) {
        navigationDelegate.sendNavigationAction(action)
    }

    /**
     * Determines initial Login screen to be displayed as first part of the flow.
     */
    sealed class LoginInitialScreen : PersistentData {
        /**
         * Starts the flow on the check-email screen with a given email.
         */
        data class CheckEmail(val email: String) : LoginInitialScreen()

        /**
         * Starts the flow on the provided-email screen with a given email.
         */
        data class ProvidedEmail(val email: String) : LoginInitialScreen()
    }

    /**
     * @param source Tracking source of the login flow.
     * @param initialScreen When defined overrides start destination of the login flow.
     * @param skipSuccess Whether the success screen should be skipped.
     * @param homeScreenOptions For customisation of Login Home screen.
     */
    class Arguments(
        val source: Source,
        val initialScreen: LoginInitialScreen? = null,
        val skipSuccess: Boolean = false,
        val homeScreenOptions: ILoginNavContracts.HomeScreenOptions? = null
    ) : PersistentData
}
