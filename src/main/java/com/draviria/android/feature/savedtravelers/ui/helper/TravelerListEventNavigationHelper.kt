/*
 * Turns navigation actions emitted by the travelers list view model into screen changes on the
 * hosting activity. Edit, detail and invitation screens open as pickers built from fragment
 * factories. The offline case goes to the shared dialogs helper, and sign-in starts the login
 * activity built by the login contract.
 */
package com.draviria.android.feature.savedtravelers.ui.helper

import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.savedtravelers.ui.fragment.InviteTravelerFragment
import com.draviria.android.feature.savedtravelers.ui.fragment.TravelerDetailFragment
import com.draviria.android.feature.savedtravelers.ui.fragment.TravelerEditFragment
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerDetailViewModel
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelersListViewModel
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.view.extension.showPicker

class TravelerListEventNavigationHelper(
    private val activity: AppCompatActivity,
    private val dialogs: SavedTravelersDialogs,
    private val loginNavContracts: ILoginNavContracts
) {

    /**
     * Handles one emitted action per call. The action's payload, either edit arguments or a
     * traveler id with a source, is passed straight into the matching fragment factory.
     */
    fun observeTravelerEvents(action: TravelersListViewModel.NavigationAction) {
        when (action) {
            is TravelersListViewModel.NavigationAction.ShowEditTraveler -> showEditTraveler(action.arguments)
            is TravelersListViewModel.NavigationAction.ShowTravelerInvitation -> showTravelerInvitation()
            is TravelersListViewModel.NavigationAction.ShowInternetNotAvailable -> showInternetNotAvailableDialog()
            is TravelersListViewModel.NavigationAction.ShowTravelerDetail -> showTravelerDetail(
                action.id,
                action.source
            )

            is TravelersListViewModel.NavigationAction.SignInAction -> showSignIn()
            // The list screen answers the stop-sharing dialog itself.
            is TravelersListViewModel.NavigationAction.ShowStopSharingDialog -> Unit
        }
    }

    private fun showInternetNotAvailableDialog() {
        dialogs.showInternetNotAvailableAlert()
    }

    private fun showEditTraveler(arguments: TravelerEditViewModel.TravelerArguments) {
        activity.showPicker(TravelerEditFragment.newInstance(arguments))
    }

    private fun showTravelerDetail(id: String, source: Source) {
        // The detail screen receives both the traveler id and the source carried by the action,
        // packed into TravelerDetailViewModel.Arguments.
        activity.showPicker(TravelerDetailFragment.newInstance(TravelerDetailViewModel.Arguments(id, source)))
    }

    private fun showTravelerInvitation() {
        // Only the invitation picker passes fixedHeight = true; the edit and detail pickers use
        // showPicker's default.
        activity.showPicker(InviteTravelerFragment.newInstance(), fixedHeight = true)
    }

    private fun showSignIn() {
        // The login intent always carries SAVED_TRAVELERS as its source, whatever the action
        // contained.
        activity.startActivity(loginNavContracts.createShowLogin(Source.SAVED_TRAVELERS))
    }
}
