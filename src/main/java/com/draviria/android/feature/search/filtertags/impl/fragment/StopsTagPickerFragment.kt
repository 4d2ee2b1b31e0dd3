/*
 * Shows the stops tag picker as Compose content inside the shared picker base fragment and hands
 * the chosen tag back to the caller. newInstance attaches the caller's Arguments to the fragment.
 * The state-backed view model is passed straight to StopsTagPickerScreen, which draws the picker.
 * Navigation actions arrive through onNavigationAction, and only a save action becomes a fragment
 * result.
 */
package com.draviria.android.feature.search.filtertags.impl.fragment

import android.os.Bundle
import android.view.View
import com.draviria.android.feature.search.filtertags.impl.extensions.setFragmentResult
import com.draviria.android.feature.search.filtertags.impl.screen.StopsTagPickerScreen
import com.draviria.android.feature.search.filtertags.impl.viewmodel.StopsTagPickerViewModel
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class StopsTagPickerFragment : ComposePickerBaseFragment() {

    companion object {
        fun newInstance(arguments: StopsTagPickerViewModel.Arguments): StopsTagPickerFragment = StopsTagPickerFragment()
            .putArguments(arguments)
    }

    override val viewModel: StopsTagPickerViewModel by stateViewModel()

    /**
     * Like the disclaimer fragment, this one opts out of the background the base picker would
     * draw.
     */
    override val drawBackground: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            root.setContent {
                AppTheme {
                    StopsTagPickerScreen(viewModel)
                }
            }
        }
    }

    /**
     * Any action other than SaveAction becomes null at the safe cast and is ignored. A save passes
     * its stopsTag to the feature's setFragmentResult extension.
     */
    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        (baseAction as? StopsTagPickerViewModel.NavigationAction.SaveAction)?.let {
            setFragmentResult(it.stopsTag)
        }
    }
}
