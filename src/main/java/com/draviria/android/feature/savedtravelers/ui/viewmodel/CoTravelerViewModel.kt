/*
 * Drives the co-traveller invitation screen. On creation it checks the link's token through the
 * facade, tracks the outcome and publishes it as a UiState, and user actions then send navigation
 * actions. The token comes from the saved arguments, and without them the view model throws.
 * Sharing requires sign-in, while a user who opened their own invitation may share a fresh invite
 * link instead.
 */
package com.draviria.android.feature.savedtravelers.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.savedtravelers.api.ISavedTravelersEventTracker
import com.draviria.android.feature.savedtravelers.api.ITravelerFacade
import com.draviria.android.feature.savedtravelers.api.InviteTokenInfoResult
import com.draviria.android.feature.tracking.event.model.enums.InvitationTokenErrorReason
import com.draviria.android.feature.tracking.event.model.enums.SelfInvitationButton
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.exception.MissingArgumentsException
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.PersistentData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * An invitation to share one's details with a fellow traveller, opened from its link: checks the
 * link's token, then lets the signed-in user go on to share their details.
 */
class CoTravelerViewModel(
    state: SavedStateHandle,
    private val travelerFacade: ITravelerFacade,
    private val loginEngine: ILoginEngine,
    private val eventTracker: ISavedTravelersEventTracker,
) : BaseViewModel<CoTravelerViewModel.Arguments>(state) {

    /**
     * Persisted arguments holding the invitation token from the opened link.
     */
    class Arguments(val token: String) : PersistentData

    sealed interface UiState {
        data object Loading : UiState
        /**
         * inviterName is null when the token check returns no name.
         */
        data class Loaded(val inviterName: String?) : UiState
        data object ExpiredLinkError : UiState
        data object ConnectionError : UiState
        data object GeneralError : UiState
        data object UserSelfInvitationError : UiState
    }

    sealed interface NavigationAction : BaseNavigationAction {
        data object ShowLogin : NavigationAction
        data class ShowInformationScreen(val token: String) : NavigationAction
        data object CloseScreen : NavigationAction
        data class ShowShareDialog(val shareInviteUrl: String) : NavigationAction
    }

    /**
     * The state starts as Loading, and reloadUiState sets Loading again at the start of each
     * check.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        // The first check runs as soon as the view model exists, and callers may run reloadUiState
        // again later.
        viewModelScope.launch { reloadUiState() }
    }

    /**
     * With no token there is nothing to check, so missing arguments throw instead of getting
     * defaults.
     */
    override fun createDefaultArguments(): Arguments = throw MissingArgumentsException()

    /**
     * Checks the invitation's token again and shows what it turned out to be.
     */
    suspend fun reloadUiState(): UiState {
        _uiState.value = UiState.Loading
        val result = travelerFacade.getInviteTokenInfo(arguments.token)
        // The outcome is tracked before the UI state changes. Only an expired token gets its own
        // reason, and every other failure is tracked as OtherError. For example, a ConnectionError
        // is tracked as OtherError but shown as ConnectionError.
        eventTracker.trackSavedTravelersInviteTravelerInvitationTokenChecked(
            isSuccess = result is InviteTokenInfoResult.Success,
            errorReason = when (result) {
                is InviteTokenInfoResult.Success -> null
                InviteTokenInfoResult.ExpiredToken -> InvitationTokenErrorReason.ExpiredToken
                else -> InvitationTokenErrorReason.OtherError
            },
        )
        // This when has no else branch, so it must cover every facade result. The chosen state is
        // both stored and returned.
        return when (result) {
            is InviteTokenInfoResult.Success -> UiState.Loaded(result.name)
            InviteTokenInfoResult.UserSelfInvitationError -> UiState.UserSelfInvitationError
            InviteTokenInfoResult.ExpiredToken -> UiState.ExpiredLinkError
            InviteTokenInfoResult.ConnectionError -> UiState.ConnectionError
            InviteTokenInfoResult.GeneralError -> UiState.GeneralError
        }.also { _uiState.value = it }
    }

    /**
     * Sharing needs an account: a guest is sent to sign in first.
     */
    fun onShareDetailsClicked() {
        // Login state is read at tap time, so a user who has signed in meanwhile goes straight on
        // to the information screen.
        if (loginEngine.isLoggedIn()) {
            sendNavigationAction(NavigationAction.ShowInformationScreen(arguments.token))
        } else {
            sendNavigationAction(NavigationAction.ShowLogin)
        }
    }

    fun onBackPressed() {
        // Only a close from the self-invitation error is tracked, as that screen's Close button
        // tap.
        if (uiState.value == UiState.UserSelfInvitationError) {
            eventTracker.trackSavedTravelersSelfInvitationButtonTapped(SelfInvitationButton.Close)
        }
        sendNavigationAction(NavigationAction.CloseScreen)
    }

    /**
     * From one's own invitation: invites a fellow traveller instead, through a new link.
     */
    fun onInviteFellowTraveler() {
        viewModelScope.launch {
            // The facade is passed null. If it returns no URL, no share dialog is shown.
            travelerFacade.prepareInviteTravelerUrl(null)?.let { url ->
                sendNavigationAction(NavigationAction.ShowShareDialog(url))
            }
        }
    }
}
