/*
 * Drives the invite-traveler screen, which records a display event as soon as it is created. It
 * turns three user choices into navigation actions: invite by share link, add manually, or close.
 * Inviting first checks connectivity. It then sets the view state to Loading while the facade
 * prepares the URL, and restores Loaded before routing to a share dialog or a generic error.
 * isContentLoading exposes that view state as a Boolean flow. No arguments are used.
 */
package com.draviria.android.feature.savedtravelers.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.savedtravelers.api.ISavedTravelersEventTracker
import com.draviria.android.feature.savedtravelers.api.ITravelerFacade
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersInviteTravelerAction
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersScreen
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.ui.view.state.ViewState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class InviteTravelerViewModel(
    state: SavedStateHandle,
    private val travelerFacade: ITravelerFacade,
    private val eventTracker: ISavedTravelersEventTracker,
    private val networkHelper: NetworkHelper,
) : BaseViewModel<Nothing>(state) {

    object NavigationAction {
        object CloseFragmentAction : BaseNavigationAction

        data class ShowAddTraveler(val travelerArguments: TravelerEditViewModel.TravelerArguments) : BaseNavigationAction

        object ShowGenericError : BaseNavigationAction

        object ShowOfflineAlert : BaseNavigationAction

        data class ShowShareDialog(val shareInviteUrl: String) : BaseNavigationAction
    }

    init {
        eventTracker.trackSavedTravelersDisplayedInviteTravelers()
    }

    /**
     * True only while the view state equals Loading; false is the starting value before the view
     * state emits.
     */
    val isContentLoading: StateFlow<Boolean> = viewState.asFlow()
        .map { it == ViewState.Loading }
        .stateIn(false)

    override fun createDefaultArguments(): Nothing = error("Arguments need to be supplied")

    fun onInviteFellowTraveler() {
        // The connectivity check runs before Loading is set, so an offline tap starts no request
        // and leaves the view state unchanged.
        if (!networkHelper.isInternetAvailable) {
            sendNavigationAction(NavigationAction.ShowOfflineAlert)
            return
        }
        setViewState(ViewState.Loading)
        viewModelScope.launch {
            // A null result is treated as failure and leads to the generic error below.
            val shareInviteUrl = travelerFacade.prepareInviteTravelerUrl(null)
            // Loaded is set before the branch, so the loading indicator clears on both success and
            // failure.
            setViewState(ViewState.Loaded)
            if (shareInviteUrl == null) {
                sendNavigationAction(NavigationAction.ShowGenericError)
            } else {
                // The share-link event is tracked only when a URL came back, and it is tagged with
                // the invite-traveler screen.
                eventTracker.trackSavedTravelersInviteTravelerShareLinkReceived(SavedTravelersScreen.INVITE_TRAVELER)
                sendNavigationAction(NavigationAction.ShowShareDialog(shareInviteUrl))
            }
        }
    }

    fun onAddManually() {
        eventTracker.trackSavedTravelersInviteTravelerButtonTapped(SavedTravelersInviteTravelerAction.FILL_MANUALLY)
        // Unlike inviting, this path needs no connectivity check or loading state; it records the
        // tap and opens the editor with fixed arguments.
        sendNavigationAction(
            NavigationAction.ShowAddTraveler(
                TravelerEditViewModel.TravelerArguments(Source.PROFILE, "", false, null, null)
        ))
    }

    fun onClose() {
        eventTracker.trackSavedTravelersInviteTravelerButtonTapped(SavedTravelersInviteTravelerAction.CLOSE)
        // The close tap is tracked before navigating away, so the event is recorded even though
        // the screen closes.
        sendNavigationAction(NavigationAction.CloseFragmentAction)
    }
}
