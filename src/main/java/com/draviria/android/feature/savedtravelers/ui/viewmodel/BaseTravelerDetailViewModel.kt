/*
 * Shared base for traveler detail screens that handles deleting the traveler and closing the
 * screen; subclasses supply onTravelerDisplayed and their own DetailArguments. Deletion is
 * two-step: onDeleteClick asks for confirmation through ConfirmDelete, then onDeleteConfirmClick
 * or onDeleteDeclineClick handles the answer. Each step is reported to the event tracker with the
 * source and id from arguments. Closing goes through finishScreen, which sets ViewState.Finished.
 */
package com.draviria.android.feature.savedtravelers.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.database.savedtravelers.TravelerType
import com.draviria.android.feature.savedtravelers.api.ISavedTravelersEventTracker
import com.draviria.android.feature.savedtravelers.api.ITravelerFacade
import com.draviria.android.feature.savedtravelers.ui.connector.SaveTravelerEmitter
import com.draviria.android.feature.savedtravelers.ui.connector.SaveTravelerObserver
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.architecture.viewmodel.IBackable
import com.draviria.android.shared.ui.view.exception.MissingArgumentsException
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.ui.view.state.ViewState
import com.draviria.android.shared.utils.PersistentData
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseTravelerDetailViewModel<T : BaseTravelerDetailViewModel.DetailArguments>(
    state: SavedStateHandle,
    private val dispatchers: Dispatchers,
    internal val travelerFacade: ITravelerFacade,
    private val eventTracker: ISavedTravelersEventTracker,
    private val networkHelper: NetworkHelper,
    private val saveTravelerEmitter: SaveTravelerEmitter
) : BaseViewModel<T>(state), IBackable {

    /**
     * Throwing here means a screen opened without arguments fails at once rather than running with
     * a default id and source.
     */
    override fun createDefaultArguments(): T = throw MissingArgumentsException()

    fun onDeleteClick() {
        eventTracker.trackPassengerDeleteButtonTapped(arguments.source, arguments.id)
        sendNavigationAction(TravelerDetailNavigationAction.ConfirmDelete)
    }

    abstract fun onTravelerDisplayed()

    /**
     * Always returns true, so the back press is consumed here and the screen closes through the
     * Finished view state.
     */
    override fun onBack(): Boolean {
        finishScreen()
        return true
    }

    fun onDeleteConfirmClick() {
        eventTracker.trackPassengerDeletePopupOptionTapped(arguments.source, arguments.id, true)
        // The network check comes before the Loading state, so when offline the screen is left
        // unchanged and only the Offline action is sent.
        if (!networkHelper.isInternetAvailable()) {
            sendNavigationAction(TravelerDetailNavigationAction.Offline)
            return
        }

        setViewState(ViewState.Loading)
        viewModelScope.launch {
            // The delete call runs on the io dispatcher; the code after it resumes in
            // viewModelScope, where the view state and navigation are updated.
            val traveler = withContext(dispatchers.io) {
                travelerFacade.deleteTraveler(arguments.id)
            }
            // A null result counts as a failed delete: Loading is reverted to Loaded and a generic
            // error is shown, and the screen stays open.
            if (traveler != null) {
                // Listeners get the id from the returned traveler rather than from arguments, and
                // they are notified before the screen finishes.
                saveTravelerEmitter.emitResult(SaveTravelerObserver.Result.Delete(traveler.id))
                eventTracker.trackSavedTravelersPassengerDeleted(
                    arguments.source,
                    traveler.id,
                    traveler.travelerType == TravelerType.CO_TRAVELER
                )
                finishScreen()
            } else {
                setViewState(ViewState.Loaded)
                sendNavigationAction(TravelerDetailNavigationAction.GenericError)
            }
        }
    }

    fun onDeleteDeclineClick() {
        eventTracker.trackPassengerDeletePopupOptionTapped(arguments.source, arguments.id, false)
    }

    fun finishScreen() {
        setViewState(ViewState.Finished)
    }

    /**
     * id and source feed every tracking call and the delete request in this class.
     */
    abstract class DetailArguments : PersistentData {
        abstract val id: String
        abstract val source: Source
    }

    sealed interface TravelerDetailNavigationAction : BaseNavigationAction {
        object Offline : TravelerDetailNavigationAction
        object ConfirmDelete : TravelerDetailNavigationAction
        /**
         * Holds the action to run if the user confirms the close dialog.
         */
        class ShowCloseDialog(val positiveActionCallback: () -> Unit) : TravelerDetailNavigationAction
        data class ShowShareDialog(val shareInviteUrl: String) : TravelerDetailNavigationAction
        object GenericError : TravelerDetailNavigationAction
    }
}
