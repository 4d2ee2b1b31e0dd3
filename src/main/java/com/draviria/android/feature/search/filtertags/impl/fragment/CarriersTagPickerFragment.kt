/*
 * Shows the carriers tag picker as a Compose screen driven by a Koin state view model and hands
 * the saved selection back as a fragment result. newInstance stores the view model's Arguments in
 * the fragment, and the screen decides when to call close.
 */
package com.draviria.android.feature.search.filtertags.impl.fragment

import android.os.Bundle
import android.view.View
import com.draviria.android.feature.search.filtertags.impl.extensions.setFragmentResult
import com.draviria.android.feature.search.filtertags.impl.screen.CarriersTagPickerScreen
import com.draviria.android.feature.search.filtertags.impl.viewmodel.CarriersTagPickerViewModel
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.stateViewModel

internal class CarriersTagPickerFragment : ComposePickerBaseFragment() {

    /**
     * Koin's stateViewModel gives the view model a SavedStateHandle seeded from the fragment's
     * arguments.
     */
    override val viewModel: CarriersTagPickerViewModel by stateViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setContent {
            AppTheme {
                // A save sets the fragment result; the screen then closes the picker.
                CarriersTagPickerScreen(
                    viewModel = viewModel,
                    onClose = ::close,
                    onSave = { setFragmentResult(it) }
                )
            }
        }
    }

    /**
     * Observes no navigation actions, so closing happens only through the screen's onClose
     * callback.
     */
    override fun observeNavigationActions() = Unit

    companion object {
        fun newInstance(arguments: CarriersTagPickerViewModel.Arguments) =
            CarriersTagPickerFragment().putArguments(arguments)
    }
}
