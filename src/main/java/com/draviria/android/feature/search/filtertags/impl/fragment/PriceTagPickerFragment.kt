/*
 * Shows a Compose price-tag picker inside a picker fragment and returns the chosen tag to its
 * caller. newInstance stores the arguments on the fragment, onViewCreated reads them back and
 * renders the screen in the app theme, and the screen's save callback publishes the PriceTag as a
 * fragment result before closing. The view model is a local placeholder that holds only empty
 * arguments, so the screen's data comes from the fragment arguments.
 */
package com.draviria.android.feature.search.filtertags.impl.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.search.filtertags.api.domain.PriceTag
import com.draviria.android.feature.search.filtertags.impl.extensions.setFragmentResult
import com.draviria.android.feature.search.filtertags.impl.screen.PriceTagPickerScreen
import com.draviria.android.feature.search.filtertags.impl.viewmodel.PriceTagPickerViewModel
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.exception.MissingArgumentsException
import com.draviria.android.shared.ui.view.extension.getArguments
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.utils.EmptyArguments

class PriceTagPickerFragment : ComposePickerBaseFragment() {
    override val drawBackground = false
    /**
     * Built with a new, empty SavedStateHandle, so it carries no arguments of its own.
     */
    override val viewModel: BaseViewModel<EmptyArguments> =
        object : BaseViewModel<EmptyArguments>(SavedStateHandle()) {
            override fun createDefaultArguments(): EmptyArguments = EmptyArguments()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setContent {
            AppTheme {
                PriceTagPickerScreen(
                    arguments = getArguments {
                        throw MissingArgumentsException()
                    },
                    onSave = ::saveAndClose,
                )
            }
        }
    }

    /**
     * Called by the screen on save; the result is set before close, so the caller gets the tag
     * through the feature's setFragmentResult extension.
     */
    private fun saveAndClose(priceTag: PriceTag) {
        setFragmentResult(priceTag)
        close()
    }

    companion object {
        /**
         * The only place here that stores the arguments onViewCreated needs.
         */
        fun newInstance(arguments: PriceTagPickerViewModel.Arguments) =
            PriceTagPickerFragment().putArguments(arguments)
    }
}
