/*
 * Shows the scarcity legal disclaimer as a Compose screen inside a picker-style fragment, with its
 * state-backed view model resolved through Koin. When the view is created, the fragment sets the
 * themed screen as content and then tells the view model it is on display. A Close navigation
 * action from the view model closes the fragment, and every other action goes to the base
 * handling.
 */
package com.draviria.android.feature.search.results.ui.fragment

import android.os.Bundle
import android.view.View
import com.draviria.android.feature.search.results.ui.screens.ScarcityLegalDisclaimerScreen
import com.draviria.android.feature.search.results.ui.viewmodel.ScarcityLegalDisclaimerViewModel
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class ScarcityLegalDisclaimerFragment : ComposePickerBaseFragment() {

    override val drawBackground = false

    override val viewModel: ScarcityLegalDisclaimerViewModel by stateViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setContent {
            AppTheme {
                ScarcityLegalDisclaimerScreen()
            }
        }
        viewModel.onDisplay()
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // Only Close is handled here, so any new action that the view model emits must get its own
        // branch here or be handled by the base class.
        when (baseAction) {
            is ScarcityLegalDisclaimerViewModel.Close -> close()
            else -> super.onNavigationAction(baseAction)
        }
    }

    companion object {

        fun newInstance() = ScarcityLegalDisclaimerFragment()
    }
}
