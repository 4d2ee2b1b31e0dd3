/*
 * Shows the guests picker in a full-screen Compose picker fragment. newInstance stores
 * GuestPickerViewModel.Arguments on the fragment, and onViewCreated reads them back and renders
 * GuestsPickerScreen inside AppTheme. The screen reports back through two callbacks: close only
 * dismisses, while saveAndClose first publishes the chosen Result as a fragment result and then
 * dismisses.
 */
package com.draviria.android.feature.search.rooms.impl.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.feature.search.rooms.impl.ui.screen.GuestsPickerScreen
import com.draviria.android.feature.search.rooms.impl.ui.viewmodel.GuestPickerViewModel
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.extension.getArguments
import com.draviria.android.shared.ui.view.extension.requestKey
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.utils.EmptyArguments

internal class GuestsPickerFragment : ComposePickerBaseFragment() {

    companion object {

        fun newInstance(arguments: GuestPickerViewModel.Arguments) = GuestsPickerFragment().putArguments(arguments)
    }

    // Placeholder view model; the screen's state lives in GuestPickerViewModel.
    override val viewModel: BaseViewModel<EmptyArguments> = object : BaseViewModel<EmptyArguments>(SavedStateHandle()) {
        override fun createDefaultArguments() = EmptyArguments()
    }
    override val isFullScreen: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setContent {
            AppTheme {
                GuestsPickerScreen(
                        arguments = getArguments { GuestPickerViewModel.Arguments() },
                        close = ::close,
                        onSaveAndClose = ::saveAndClose
                )
            }
        }
    }


    private fun saveAndClose(result: GuestPickerViewModel.Result) {
        // The Result travels under the literal key "bundle_key", so the listener must read that
        // exact key, and bundleOf rejects any value type a Bundle cannot hold.
        val bundle = bundleOf("bundle_key" to result)
        // The result goes to the activity's fragment manager under a key derived from this class,
        // so a listener must register on that same manager with that same key to receive it.
        requireActivity().supportFragmentManager.setFragmentResult(GuestsPickerFragment::class.requestKey, bundle)
        close()
    }
}
