/*
 * Lets the user pick a duration tag in Compose, driven by `DurationTagPickerViewModel`. The view
 * model is built with Koin's `stateViewModel` from arguments stored on the fragment. It reports
 * the user's choice as a navigation action, which the fragment turns into a fragment result before
 * closing itself.
 */
package com.draviria.android.feature.search.filtertags.impl.fragment

import android.os.Bundle
import android.view.View
import com.draviria.android.feature.search.filtertags.impl.extensions.setFragmentResult
import com.draviria.android.feature.search.filtertags.impl.screen.DurationTagPickerScreen
import com.draviria.android.feature.search.filtertags.impl.viewmodel.DurationTagPickerViewModel
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class DurationTagPickerFragment : ComposePickerBaseFragment() {

    companion object {

        /**
         * Arguments are attached to the fragment before it is shown, so the view model can be
         * created from them.
         */
        fun newInstance(arguments: DurationTagPickerViewModel.Arguments): DurationTagPickerFragment {
            return DurationTagPickerFragment().putArguments(arguments)
        }
    }

    override val drawBackground: Boolean = false

    /**
     * Koin `stateViewModel` scopes the view model to this fragment and gives it saved state.
     */
    override val viewModel: DurationTagPickerViewModel by stateViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setContent {
            AppTheme {
                DurationTagPickerScreen(viewModel = viewModel)
            }
        }
    }

    /**
     * Only `SaveAndClose` is handled; any other action reaching this fragment does nothing.
     */
    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        when (baseAction) {
            is DurationTagPickerViewModel.NavigationAction.SaveAndClose -> {
                // The result is published before `close()` so the chosen tag reaches the listener
                // while the fragment is still attached.
                setFragmentResult(baseAction.durationTag)
                close()
            }
        }
    }
}
