/*
 * Shows a full-screen Compose screen that ends the co-traveler sharing flow. Its close callback
 * goes to the view model, which replies with a navigation action. On that Close action the
 * fragment finishes its host activity and opens the profile screen.
 */
package com.draviria.android.feature.savedtravelers.ui.fragment

import android.os.Bundle
import android.view.View
import com.draviria.android.feature.profile.api.navigation.IProfileNavContracts
import com.draviria.android.feature.savedtravelers.ui.compose.CoTravelerSharingFinishScreen
import com.draviria.android.feature.savedtravelers.ui.viewmodel.CoTravelerSharingFinishViewModel
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class CoTravelerSharingFinishFragment : ComposePickerBaseFragment() {

    override val isFullScreen: Boolean
        get() = true

    override val viewModel: CoTravelerSharingFinishViewModel by stateViewModel()
    private val profileNavContracts: IProfileNavContracts by inject()

    companion object {
        fun newInstance() = CoTravelerSharingFinishFragment()
    }

    /**
     * The Compose content is set on the inherited binding root after super has run, so the view
     * exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.root) {
            setContent {
                AppTheme {
                    CoTravelerSharingFinishScreen(
                        onClose = viewModel::onClose
                    )
                }
            }
        }
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        with(baseAction) {
            // Close is the only action handled here; any other navigation action falls through and
            // does nothing.
            when (this) {
                is CoTravelerSharingFinishViewModel.Close -> {
                    // The host activity is finished before the profile intent starts, so the
                    // sharing flow is not left behind the profile screen.
                    activity?.finish()
                    startActivity(profileNavContracts.createProfileIntent())
                }
            }
        }
    }
}
