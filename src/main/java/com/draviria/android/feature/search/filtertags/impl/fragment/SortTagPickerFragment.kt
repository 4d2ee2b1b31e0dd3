/*
 * Shows a full-screen Compose sort-tag picker and returns the chosen tag to its caller.
 * onViewCreated renders the screen in the app theme and gives it three callbacks: close without a
 * result, save a SortTag as a fragment result and then close, or open the sorting-formula
 * disclaimer as another picker. newInstance stores arguments on the fragment, but nothing in this
 * class reads them back. The view model is a local placeholder that holds only empty arguments.
 */
package com.draviria.android.feature.search.filtertags.impl.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.search.filtertags.api.domain.SortTag
import com.draviria.android.feature.search.filtertags.impl.extensions.setFragmentResult
import com.draviria.android.feature.search.filtertags.impl.screen.SortTagPickerScreen
import com.draviria.android.feature.search.filtertags.impl.viewmodel.SortTagPickerViewModel
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.extension.showPicker
import com.draviria.android.shared.utils.EmptyArguments

internal class SortTagPickerFragment : ComposePickerBaseFragment() {
    override val viewModel: BaseViewModel<EmptyArguments> =
        object : BaseViewModel<EmptyArguments>(SavedStateHandle()) {
            override fun createDefaultArguments(): EmptyArguments = EmptyArguments()
        }
    override val isFullScreen = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setContent {
            AppTheme {
                SortTagPickerScreen(
                    close = ::close,
                    saveAndClose = ::saveAndClose,
                    showDisclaimer = ::showDisclaimer,
                )
            }
        }
    }

    /**
     * The result is set first and close follows, matching the price picker.
     */
    private fun saveAndClose(sortTag: SortTag) {
        setFragmentResult(sortTag)
        close()
    }

    /**
     * The disclaimer opens as a separate picker and this picker stays open underneath.
     */
    private fun showDisclaimer() {
        showPicker(SortingFormulaDisclaimerFragment.newInstance())
    }

    companion object {

        /**
         * These arguments are stored here but not read in this fragment.
         */
        fun newInstance(arguments: SortTagPickerViewModel.Arguments) =
            SortTagPickerFragment().putArguments(arguments)
    }
}
