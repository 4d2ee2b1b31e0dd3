/*
 * Derives the sign-in banner's state from the login engine's account flow: whether sign-in is
 * offered and, for a single-booking account, its e-mail and booking id. Each derived flow is
 * shared eagerly in viewModelScope. Its initial value is computed from the account's current
 * value, so reads are right before the first emission. A click tracks the event, then sends a
 * navigation action that carries the e-mail when one is known.
 */
package com.draviria.android.feature.profile.impl.ui.profile.section

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.profile.impl.domain.tracking.ProfileEventTracker
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The sign-in banner: offered while no user is signed in; someone who opened a single booking
 * signs in with that booking's e-mail.
 */
class SignInViewModel(
    loginEngine: ILoginEngine,
    private val eventTracker: ProfileEventTracker,
) : ComposeViewModel(), INavigationDelegate<SignInViewModel.NavigationAction> by NavigationDelegate() {

    private val account: StateFlow<Account?> = loginEngine.account

    /**
     * True when there is no account and for a single booking; false only for Account.User.
     */
    val isSignInAvailable: StateFlow<Boolean> = account
        .map { it !is Account.User }
        .stateIn(viewModelScope, SharingStarted.Eagerly, account.value !is Account.User)

    val email: StateFlow<String?> = account
        .map { (it as? Account.SingleBooking)?.email }
        .stateIn(viewModelScope, SharingStarted.Eagerly, (account.value as? Account.SingleBooking)?.email)

    val bookingId: StateFlow<Int?> = account
        .map { (it as? Account.SingleBooking)?.bookingId }
        .stateIn(viewModelScope, SharingStarted.Eagerly, (account.value as? Account.SingleBooking)?.bookingId)

    fun onSignInClick() {
        eventTracker.onSignInClicked()
        val email = email.value
        // email.value holds the latest mapped account because the flow is shared eagerly from
        // creation. A single booking with an e-mail gives SignInWithEmailAction(email); any other
        // state gives SignInAction.
        sendNavigationAction(if (email != null) NavigationAction.SignInWithEmailAction(email) else NavigationAction.SignInAction)
    }

    sealed interface NavigationAction {
        data object SignInAction : NavigationAction
        data class SignInWithEmailAction(val email: String) : NavigationAction
    }
}
