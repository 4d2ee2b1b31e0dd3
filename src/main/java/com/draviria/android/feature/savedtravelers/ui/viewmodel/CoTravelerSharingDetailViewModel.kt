package com.draviria.android.feature.savedtravelers.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.savedtravelers.api.ISavedTravelersEventTracker
import com.draviria.android.feature.savedtravelers.api.ITravelerFacade
import com.draviria.android.feature.savedtravelers.ui.model.TravelerDetailVisual
import com.draviria.android.feature.savedtravelers.ui.model.TravelerVisualFactory
import com.draviria.android.feature.tracking.event.model.enums.InvitationFinishedErrorReason
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.architecture.viewmodel.IBackable
import com.draviria.android.shared.ui.view.exception.MissingArgumentsException
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.ui.view.state.ViewState
import com.draviria.android.shared.utils.PersistentData
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoTravelerSharingDetailViewModel(
    state: SavedStateHandle,
    private val travelerFacade: ITravelerFacade,
    private val travelerVisualFactory: TravelerVisualFactory,
    private val dispatchers: Dispatchers,
    private val networkHelper: NetworkHelper,
    private val eventTracker: ISavedTravelersEventTracker,
) : BaseViewModel<CoTravelerSharingDetailViewModel.Arguments>(state), IBackable {

    data class Arguments(
        val travelerId: String,
        val linkingToken: String,
    ) : PersistentData

    object NavigationAction {
        data class OpenEditTraveler(
            val travelerId: String,
            val linkingToken: String,
        ) : BaseNavigationAction

        object SharingSuccess : BaseNavigationAction

        object SharingCancelled : BaseNavigationAction

        data class SharingFailed(val missingInternetConnection: Boolean) : BaseNavigationAction
    }

    val isContentLoading: StateFlow<Boolean> = viewState.asFlow()
        .map { it == ViewState.Loading }
        .stateIn(false)

    /**
     * This is null until the facade emits the traveler for arguments.travelerId.
     */
    val traveler: StateFlow<TravelerDetailVisual?> = travelerFacade.getTraveler(arguments.travelerId)
        .map { travelerVisualFactory.createDetailFromTraveler(it) }
        .stateIn(null)

    /**
     * Back behaves like the close button: it tracks LeftOnPreviewScreen, sends SharingCancelled
     * and returns true to consume the event.
     */
    override fun onBack(): Boolean {
        onCloseClick()
        return true
    }

    /**
     * This screen cannot open without Arguments, so there is no default and it throws instead.
     */
    override fun createDefaultArguments(): Arguments = throw MissingArgumentsException()

    fun onCloseClick() {
        eventTracker.trackSavedTravelersInviteTravelerInvitationFinished(
            false,
            InvitationFinishedErrorReason.LeftOnPreviewScreen,
        )
        sendNavigationAction(NavigationAction.SharingCancelled)
    }

    fun onEditClick() {
        sendNavigationAction(NavigationAction.OpenEditTraveler(arguments.travelerId, arguments.linkingToken))
    }

    fun onShareClick() {
        // Loading is set before the connectivity check so isContentLoading turns true at once.
        // Every early exit must set it back to Loaded.
        viewState = ViewState.Loading

        if (!networkHelper.isInternetAvailable()) {
            viewState = ViewState.Loaded
            // A missing connection ends sharing without a tracking event. Only a failed request is
            // tracked, as OtherError.
            sendNavigationAction(NavigationAction.SharingFailed(true))
            return
        }

        viewModelScope.launch {
            // shareDetails runs on the IO dispatcher. The result is then handled back in
            // viewModelScope.
            val sharingSuccess = withContext(dispatchers.IO) {
                travelerFacade.shareDetails(arguments.linkingToken, null)
            }

            val action = if (sharingSuccess) {
                eventTracker.trackSavedTravelersInviteTravelerInvitationFinished(
                    true,
                    null,
                )
                NavigationAction.SharingSuccess
            } else {
                eventTracker.trackSavedTravelersInviteTravelerInvitationFinished(
                    false,
                    InvitationFinishedErrorReason.OtherError,
                )
                // Only the failure path resets the view state. After success it stays Loading
                // while SharingSuccess is sent.
                viewState = ViewState.Loaded
                NavigationAction.SharingFailed(missingInternetConnection = false)
            }

            sendNavigationAction(action)
        }
    }
}
