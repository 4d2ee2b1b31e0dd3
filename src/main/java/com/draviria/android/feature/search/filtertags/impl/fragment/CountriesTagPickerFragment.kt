/*
 * Shows a country tag picker as a Compose screen inside the shared picker base fragment, using a
 * view model that Koin builds with saved state. The screen gets two callbacks instead of the base
 * navigation-action flow: closing calls the base close, and saving hands the chosen value to the
 * setFragmentResult extension for the caller. newInstance puts the Arguments on a new fragment.
 */
package com.draviria.android.feature.search.filtertags.impl.fragment

import android.os.Bundle
import android.view.View
import com.draviria.android.feature.search.filtertags.impl.extensions.setFragmentResult
import com.draviria.android.feature.search.filtertags.impl.screen.CountriesTagPickerScreen
import com.draviria.android.feature.search.filtertags.impl.viewmodel.CountriesTagPickerViewModel
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class CountriesTagPickerFragment : ComposePickerBaseFragment() {
    override val viewModel: CountriesTagPickerViewModel by stateViewModel()

    /**
     * Left empty so the base class does not observe the view model's navigation actions; close and
     * save arrive through the screen callbacks wired below.
     */
    override fun observeNavigationActions() {
        // Disable handling navigation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setContent {
            AppTheme {
                CountriesTagPickerScreen(
                    viewModel = viewModel,
                    onClose = ::close,
                    onSave = { setFragmentResult(it) }
                )
            }
        }
    }

    companion object {
        fun newInstance(arguments: CountriesTagPickerViewModel.Arguments) =
            CountriesTagPickerFragment().putArguments(arguments)
    }
}
