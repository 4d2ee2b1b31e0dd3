/*
 * Hosts the invite-traveler screen as a Compose picker fragment and turns the view model's
 * navigation actions into UI effects. onViewCreated draws InviteTravelerScreen inside AppTheme in
 * the binding root. The view model then emits actions, and onNavigationAction sends each one to a
 * picker, an alert, the share flow or close. Adding a traveler closes this picker before the edit
 * picker opens.
 */
package com.draviria.android.feature.savedtravelers.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.draviria.android.feature.savedtravelers.ui.compose.InviteTravelerScreen
import com.draviria.android.feature.savedtravelers.ui.helper.SavedTravelersDialogs
import com.draviria.android.feature.savedtravelers.ui.viewmodel.InviteTravelerViewModel
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel
import com.draviria.android.feature.sharing.ui.Sharing
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.extension.showPicker
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.architecture.extension.activityInject
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class InviteTravelerFragment : ComposePickerBaseFragment() {

    companion object {

        /**
         * No arguments are passed, so the screen's state comes only from the view model.
         */
        fun newInstance(): InviteTravelerFragment = InviteTravelerFragment()
    }

    override val viewModel: InviteTravelerViewModel by stateViewModel()
    private val dialogs: SavedTravelersDialogs by activityInject()
    private val sharing: Sharing by activityInject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setContent {
            AppTheme {
                InviteTravelerScreen(
                    viewModel = viewModel
                )
            }
        }
    }

    /**
     * The superclass runs first, so its own handling of each action happens before the cases
     * below.
     */
    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        super.onNavigationAction(baseAction)

        when (baseAction) {
            is InviteTravelerViewModel.NavigationAction.ShowAddTraveler -> {
                showAddTraveler(baseAction.travelerArguments)
            }
            is InviteTravelerViewModel.NavigationAction.ShowShareDialog -> {
                showShareDialog(baseAction.shareInviteUrl)
            }
            is InviteTravelerViewModel.NavigationAction.ShowOfflineAlert -> {
                dialogs.showInternetNotAvailableAlert()
            }
            is InviteTravelerViewModel.NavigationAction.ShowGenericError -> {
                dialogs.showGenericErrorAlert()
            }
            is InviteTravelerViewModel.NavigationAction.CloseFragmentAction -> {
                close()
            }
            else -> {
                // Any action without a branch here crashes, so each new NavigationAction needs its
                // own case.
                throw IllegalStateException("Unknown navigation action: $baseAction")
            }
        }
    }

    private fun showAddTraveler(travelerArguments: TravelerEditViewModel.TravelerArguments) {
        // This picker closes first: its close pops the back stack to it, with whatever was shown over it.
        close()
        // The edit picker receives the action's TravelerArguments unchanged.
        showPicker(
            TravelerEditFragment.newInstance(travelerArguments)
        )
    }

    private fun showShareDialog(shareInviteUrl: String) {
        // The share call runs in a coroutine tied to the fragment's lifecycle, so it is cancelled
        // if that lifecycle is destroyed.
        lifecycleScope.launch {
            sharing.shareUrl(url = shareInviteUrl)
        }
    }
}
