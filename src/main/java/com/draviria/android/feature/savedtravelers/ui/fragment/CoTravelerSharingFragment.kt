/*
 * Hosts the co-traveler sharing flow for one linking token. A loading state is shown in its
 * Compose view while the view model works. The fragment then reacts to the view model's navigation
 * actions by placing an edit form or a read-only detail screen into a child container, or by
 * showing a no-internet alert. Both child types share one tag, and navigation actions are ignored
 * once a child with that tag exists.
 */
package com.draviria.android.feature.savedtravelers.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.draviria.android.feature.savedtravelers.ui.R
import com.draviria.android.feature.savedtravelers.ui.databinding.FragmentCotravelerSharingBinding
import com.draviria.android.feature.savedtravelers.ui.compose.components.LoadingState
import com.draviria.android.feature.savedtravelers.ui.helper.SavedTravelersDialogs
import com.draviria.android.feature.savedtravelers.ui.viewmodel.CoTravelerSharingViewModel
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.extension.setFragmentContent
import com.draviria.android.shared.ui.view.base.BaseFragment
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.architecture.extension.activityInject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class CoTravelerSharingFragment : BaseFragment<FragmentCotravelerSharingBinding>(
    R.layout.fragment_cotraveler_sharing
) {
    override val viewModel: CoTravelerSharingViewModel by stateViewModel()
    private val dialogs: SavedTravelersDialogs by activityInject()

    companion object {
        // The token is wrapped in the view model's Arguments type and stored in the fragment
        // arguments, so it is kept across recreation.
        fun newInstance(linkingToken: String): CoTravelerSharingFragment {
            return CoTravelerSharingFragment().putArguments(
                CoTravelerSharingViewModel.Arguments(linkingToken)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the loading indicator goes into composeView. Child screens go into the separate
        // fragmentContainer, so this content is never replaced here.
        binding.composeView.setFragmentContent {
            AppTheme { LoadingState() }
        }
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // Ignore navigation while a child fragment is already shown.
        val fragment = childFragmentManager.findFragmentByTag(CHILD_FRAGMENT_TAG)
        // Once a child is present, every later action returns here, including ShowErrorDialog, so
        // no error alert appears over a child screen.
        if (fragment != null) {
            return
        }
        when (baseAction) {
            is CoTravelerSharingViewModel.NavigationAction.OpenEditTraveler -> openEditFragment(baseAction)
            is CoTravelerSharingViewModel.NavigationAction.OpenReadOnlyDetail -> openReadOnlyFragment(
                baseAction
            )
            is CoTravelerSharingViewModel.NavigationAction.ShowErrorDialog -> showErrorDialog()
        }
    }

    private fun openReadOnlyFragment(action: CoTravelerSharingViewModel.NavigationAction.OpenReadOnlyDetail) {
        val fragment = CoTravelerSharingDetailFragment.newInstance(
            action.travelerId,
            action.linkingToken
        )
        replaceFragment(fragment)
    }

    private fun openEditFragment(action: CoTravelerSharingViewModel.NavigationAction.OpenEditTraveler) {
        // The edit form gets Source.CO_TRAVELER as its source. It also gets the traveler id and
        // linking token carried by the action.
        val fragment = TravelerEditFragment.newInstance(
            TravelerEditViewModel.TravelerArguments(
                Source.CO_TRAVELER,
                action.travelerId,
                false,
                null,
                action.linkingToken
            )
        )
        replaceFragment(fragment)
    }

    /**
     * The new child replaces the container's content instead of being added, so the container
     * holds at most one child. The child carries CHILD_FRAGMENT_TAG, which onNavigationAction
     * looks up.
     */
    private fun replaceFragment(newInstance: Fragment) {
        childFragmentManager
            .beginTransaction()
            .replace(
                binding.fragmentContainer.id,
                newInstance,
                CHILD_FRAGMENT_TAG
            )
            .commit()
    }

    /**
     * Each ShowErrorDialog action from the view model ends up as this internet-not-available
     * alert.
     */
    private fun showErrorDialog() {
        dialogs.showInternetNotAvailableAlert()
    }
}

/**
 * Both child types use this one tag, so the navigation check knows only that some child exists,
 * not which one.
 */
private const val CHILD_FRAGMENT_TAG = "co_traveler_sharing_child_fragment_tag"
