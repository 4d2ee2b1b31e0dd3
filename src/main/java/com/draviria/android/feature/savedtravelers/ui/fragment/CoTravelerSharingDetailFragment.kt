/*
 * Hosts the co-traveler sharing detail screen as a Compose view inside a fragment and turns the
 * view model's navigation actions into picker transitions, alert dialogs or a switch to the
 * profile activity. newInstance packs the traveler id and linking token into the fragment's
 * arguments, the view model is created with saved state, the composable renders from that same
 * view model, and onNavigationAction handles what it emits.
 */
package com.draviria.android.feature.savedtravelers.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.compose.content
import androidx.viewbinding.ViewBinding
import com.draviria.android.feature.profile.api.navigation.IProfileNavContracts
import com.draviria.android.feature.savedtravelers.ui.compose.CoTravelerSharingDetailScreen
import com.draviria.android.feature.savedtravelers.ui.helper.SavedTravelersDialogs
import com.draviria.android.feature.savedtravelers.ui.viewmodel.CoTravelerSharingDetailViewModel
import com.draviria.android.feature.savedtravelers.ui.viewmodel.CoTravelerSharingDetailViewModel.NavigationAction.OpenEditTraveler
import com.draviria.android.feature.savedtravelers.ui.viewmodel.CoTravelerSharingDetailViewModel.NavigationAction.SharingCancelled
import com.draviria.android.feature.savedtravelers.ui.viewmodel.CoTravelerSharingDetailViewModel.NavigationAction.SharingFailed
import com.draviria.android.feature.savedtravelers.ui.viewmodel.CoTravelerSharingDetailViewModel.NavigationAction.SharingSuccess
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.BaseFragment
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.extension.showPicker
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.architecture.extension.getActivityScope
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class CoTravelerSharingDetailFragment(
) : BaseFragment<ViewBinding>() {

    override val viewModel by stateViewModel<CoTravelerSharingDetailViewModel>()

    /**
     * Looked up through Koin once, on first use; the synchronized lazy makes sure only one
     * lookup's result is kept.
     */
    private val profileNavContracts by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<IProfileNavContracts>() }

    // Resolved from the hosting activity's scope on every access
    private val dialogs get() = getActivityScope().get<SavedTravelersDialogs>()

    companion object {
        // Both values go into a single Arguments object attached to the new fragment, so a caller
        // must already have the traveler id and the sharing token.
        fun newInstance(travelerId: String, linkingToken: String) = CoTravelerSharingDetailFragment().putArguments(
            CoTravelerSharingDetailViewModel.Arguments(
                travelerId,
                linkingToken
            )
        )
    }

    /**
     * Returns a Compose-backed view, so no ViewBinding layout is inflated even though the base
     * fragment is typed with one.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        AppTheme {
            CoTravelerSharingDetailScreen(viewModel)
        }
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        when (baseAction) {
            is OpenEditTraveler -> {
                // Opens the edit screen tagged with Source.CO_TRAVELER, passing the traveler id
                // and linking token carried by the action rather than this fragment's own
                // arguments.
                showPicker(
                    TravelerEditFragment.newInstance(
                        TravelerEditViewModel.TravelerArguments(
                            Source.CO_TRAVELER,
                            baseAction.travelerId,
                            false,
                            null,
                            baseAction.linkingToken
                        )
                    )
                )
            }
            // Finishes the hosting activity before starting the profile screen, so the sharing
            // flow does not stay on the back stack; finish is skipped if the fragment has no
            // activity.
            SharingCancelled -> {
                activity?.finish()
                startActivity(profileNavContracts.createProfileIntent())
            }
            is SharingFailed -> {
                // An offline failure gets the internet alert, and every other failure gets the
                // generic error alert.
                if (baseAction.missingInternetConnection) {
                    dialogs.showInternetNotAvailableAlert()
                } else {
                    dialogs.showGenericErrorAlert()
                }
            }
            // Success moves on to the finish screen, which takes no arguments.
            SharingSuccess -> showPicker(CoTravelerSharingFinishFragment.newInstance())
        }
    }
}
