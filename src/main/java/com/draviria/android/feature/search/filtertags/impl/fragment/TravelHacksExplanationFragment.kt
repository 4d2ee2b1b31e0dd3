/*
 * Shows a fixed explanation screen in a compose picker fragment, writing content straight to the
 * binding root. Unlike argument-driven pickers, it takes no arguments and handles no navigation
 * actions.
 */
package com.draviria.android.feature.search.filtertags.impl.fragment

import android.os.Bundle
import android.view.View
import com.draviria.android.feature.search.filtertags.impl.screen.TravelHacksExplanationScreen
import com.draviria.android.feature.search.filtertags.impl.viewmodel.TravelHacksExplanationViewModel
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import org.koin.androidx.viewmodel.ext.android.stateViewModel

internal class TravelHacksExplanationFragment : ComposePickerBaseFragment() {

    /**
     * Declared because the base class requires it, though the screen below receives no view model.
     */
    override val viewModel by stateViewModel<TravelHacksExplanationViewModel>()

    /**
     * Switched off so the base fragment draws no background behind this screen.
     */
    override val drawBackground = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setContent {
            AppTheme {
                TravelHacksExplanationScreen()
            }
        }
    }

    companion object {

        fun newInstance(): TravelHacksExplanationFragment {
            return TravelHacksExplanationFragment()
        }
    }
}
