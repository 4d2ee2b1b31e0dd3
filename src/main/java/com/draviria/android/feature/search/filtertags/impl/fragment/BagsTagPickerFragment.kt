/*
 * Shows the bags tag picker as a Compose screen inside a picker fragment and returns the chosen
 * tag to the caller as a fragment result. newInstance stores the view model's Arguments in the
 * fragment, and onViewCreated reads them back and passes them to the screen. When the screen
 * reports a choice, saveAndClose publishes it and then closes the picker.
 */
package com.draviria.android.feature.search.filtertags.impl.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.search.filtertags.api.domain.BagsTag
import com.draviria.android.feature.search.filtertags.impl.extensions.setFragmentResult
import com.draviria.android.feature.search.filtertags.impl.screen.BagsTagPickerScreen
import com.draviria.android.feature.search.filtertags.impl.viewmodel.BagsTagPickerViewModel
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.exception.MissingArgumentsException
import com.draviria.android.shared.ui.view.extension.getArguments
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.utils.EmptyArguments

internal class BagsTagPickerFragment : ComposePickerBaseFragment() {

    override val drawBackground: Boolean = false

    // The screen reads its arguments straight from the fragment, so only a placeholder view model is needed.
    override val viewModel: BaseViewModel<EmptyArguments> = object : BaseViewModel<EmptyArguments>(SavedStateHandle()) {
        override fun createDefaultArguments() = EmptyArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setContent {
            AppTheme {
                // getArguments throws MissingArgumentsException when the fragment holds no
                // arguments, so a fragment built without newInstance fails once this content is
                // composed.
                BagsTagPickerScreen(
                    arguments = getArguments { throw MissingArgumentsException() },
                    saveAndClose = ::saveAndClose
                )
            }
        }
    }

    /**
     * The result is set before close, so it is already stored by the time the picker is dismissed.
     */
    private fun saveAndClose(bagsTag: BagsTag) {
        setFragmentResult(bagsTag)
        close()
    }

    companion object {
        fun newInstance(arguments: BagsTagPickerViewModel.Arguments) =
            BagsTagPickerFragment().putArguments(arguments)
    }
}
