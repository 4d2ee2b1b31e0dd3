/*
 * Shows a days tag picker as a Compose screen inside the shared picker base fragment, using a view
 * model that Koin builds with saved state. Unlike the countries picker, the screen takes only the
 * view model. Saving goes through the base class's navigation-action flow: a SaveAction carrying
 * the days tag reaches onNavigationAction, which turns it into a fragment result.
 */
package com.draviria.android.feature.search.filtertags.impl.fragment

import android.os.Bundle
import android.view.View
import com.draviria.android.feature.search.filtertags.impl.extensions.setFragmentResult
import com.draviria.android.feature.search.filtertags.impl.screen.DaysTagPickerScreen
import com.draviria.android.feature.search.filtertags.impl.viewmodel.DaysTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.DaysTagPickerViewModel.NavigationAction.SaveAction
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import org.koin.androidx.viewmodel.ext.android.stateViewModel

internal class DaysTagPickerFragment : ComposePickerBaseFragment() {
    override val viewModel: DaysTagPickerViewModel by stateViewModel()

    override val drawBackground: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setContent { AppTheme { DaysTagPickerScreen(viewModel = viewModel) } }
    }

    /**
     * Only SaveAction is matched, so any other navigation action that reaches this override does
     * nothing here.
     */
    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        when (baseAction) {
            is SaveAction -> setFragmentResult(searchTag = baseAction.daysTag)
        }
    }

    companion object {
        fun newInstance(arguments: DaysTagPickerViewModel.Arguments) =
            DaysTagPickerFragment().putArguments(arguments)
    }
}
