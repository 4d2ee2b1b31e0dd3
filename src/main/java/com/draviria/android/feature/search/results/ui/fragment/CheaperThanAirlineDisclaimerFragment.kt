/*
 * Shows the cheaper-than-airline disclaimer as Compose content inside a picker-style fragment,
 * wrapped in AppTheme. The fragment takes no arguments, so its view model is an inline
 * BaseViewModel whose default arguments are an EmptyArguments, created per fragment instance with
 * its own empty SavedStateHandle.
 */
package com.draviria.android.feature.search.results.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.search.results.ui.screens.CheaperThanAirlineDisclaimerScreen
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.utils.EmptyArguments

class CheaperThanAirlineDisclaimerFragment : ComposePickerBaseFragment() {
    /**
     * Turns off the base class's background drawing for this picker.
     */
    override val drawBackground = false
    override val viewModel: BaseViewModel<EmptyArguments> =
        object : BaseViewModel<EmptyArguments>(SavedStateHandle()) {
            override fun createDefaultArguments() = EmptyArguments()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setContent {
            AppTheme {
                CheaperThanAirlineDisclaimerScreen()
            }
        }
    }

    companion object {
        fun newInstance() = CheaperThanAirlineDisclaimerFragment()
    }
}
