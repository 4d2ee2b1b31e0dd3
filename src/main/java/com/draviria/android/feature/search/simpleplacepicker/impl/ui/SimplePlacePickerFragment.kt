/*
 * Hosts the simple place picker screen as a full-screen Compose fragment. newInstance stores the
 * source and mode as arguments, and the state-backed view model exposes them as
 * viewModel.arguments. The screen reports a pick through onSetResult, which the fragment forwards
 * as a fragment result keyed by that source, or it closes through onClose.
 */
package com.draviria.android.feature.search.simpleplacepicker.impl.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerMode
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerSource
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.extension.requestKey
import com.draviria.android.shared.ui.view.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.stateViewModel

internal class SimplePlacePickerFragment : ComposePickerBaseFragment() {

    override val viewModel: SimplePlacePickerViewModel by stateViewModel()

    override val isFullScreen = true

    /**
     * Left empty, because this fragment acts only on the screen's callbacks.
     */
    override fun observeNavigationActions() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setContent {
            AppTheme {
                // The result goes to the activity's fragment manager under the key that
                // getRequestKey builds for this source, so a listener must register there with
                // that same key to receive the simple_place_picker_result entry.
                SimplePlacePickerScreen(
                    onSetResult = { result ->
                        requireActivity().supportFragmentManager.setFragmentResult(
                            getRequestKey(viewModel.arguments.source),
                            bundleOf("simple_place_picker_result" to result)
                        )
                    },
                    onClose = ::close,
                )
            }
        }
    }

    companion object {
        // The request key is unique per source, so several pickers can be listened to independently.
        fun getRequestKey(source: SimplePlacePickerSource): String {
            return SimplePlacePickerFragment::class.requestKey + source.name
        }

        fun newInstance(
            simplePlacePickerSource: SimplePlacePickerSource,
            mode: SimplePlacePickerMode
        ): SimplePlacePickerFragment {
            return SimplePlacePickerFragment().apply {
                putArguments(SimplePlacePickerViewModel.Arguments(simplePlacePickerSource, mode))
            }
        }
    }
}
