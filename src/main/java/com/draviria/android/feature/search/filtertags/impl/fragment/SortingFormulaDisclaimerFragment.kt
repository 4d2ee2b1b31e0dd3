/*
 * Hosts a Compose disclaimer screen inside the shared picker base fragment. The fragment gives the
 * base class its state-backed view model and turns off the base background. Once the base view is
 * set up, it renders SortingFormulaDisclaimerScreen inside AppTheme. The screen takes no view
 * model or arguments, so newInstance passes nothing in.
 */
package com.draviria.android.feature.search.filtertags.impl.fragment

import android.os.Bundle
import android.view.View
import com.draviria.android.feature.search.filtertags.impl.screen.SortingFormulaDisclaimerScreen
import com.draviria.android.feature.search.filtertags.impl.viewmodel.SortingFormulaDisclaimerViewModel
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class SortingFormulaDisclaimerFragment : ComposePickerBaseFragment() {

    companion object {
        fun newInstance(): SortingFormulaDisclaimerFragment = SortingFormulaDisclaimerFragment()
    }

    override val viewModel: SortingFormulaDisclaimerViewModel by stateViewModel()

    override val drawBackground: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs first, so binding is ready before content is set on its root.
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            root.setContent {
                AppTheme {
                    SortingFormulaDisclaimerScreen()
                }
            }
        }
    }
}
