/*
 * Hosts the passengers-and-bags picker as a full-screen Compose picker fragment, with its view
 * model obtained through Koin's stateViewModel. After the base setup, it fills the root view with
 * the picker screen inside the app theme and passes its own close and save callbacks. Saving posts
 * the result on the activity's fragment manager, keyed by this class's request key, and then
 * closes.
 */
package com.draviria.android.feature.search.passengersbagspicker.impl.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.draviria.android.feature.search.passengersbagspicker.api.IPassengersBagsPickerNavContracts
import com.draviria.android.feature.search.passengersbagspicker.impl.screen.PassengersBagsPickerScreen
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.extension.requestKey
import com.draviria.android.shared.ui.view.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.stateViewModel

internal class PassengersBagsPickerFragment : ComposePickerBaseFragment() {

    override val viewModel by stateViewModel<PassengersBagsPickerViewModel>()

    override val isFullScreen: Boolean = true

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setContent {
            AppTheme {
                PassengersBagsPickerScreen(
                    viewModel = viewModel,
                    close = ::close,
                    saveAndClose = ::saveAndClose,
                )
            }
        }
    }

    private fun saveAndClose(result: IPassengersBagsPickerNavContracts.Result) {
        // Whoever listens under this fragment's request key must read the result with this same
        // bundle key.
        val bundle = bundleOf("passengers_bags_bundle_key" to result)
        requireActivity().supportFragmentManager.setFragmentResult(PassengersBagsPickerFragment::class.requestKey, bundle)
        close()
    }

    /**
     * Left empty because closing and saving go through the close and saveAndClose callbacks handed
     * to the screen.
     */
    override fun observeNavigationActions() {
        // DO NOTHING
    }

    companion object {

        fun newInstance(arguments: IPassengersBagsPickerNavContracts.Arguments) = PassengersBagsPickerFragment()
            .putArguments(arguments)
    }
}
