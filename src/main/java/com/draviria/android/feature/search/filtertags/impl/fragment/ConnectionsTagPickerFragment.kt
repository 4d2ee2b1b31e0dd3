/*
 * Hosts the connections tag picker in Compose, drawing its screen inside AppTheme and bound to a
 * ConnectionsTagPickerViewModel obtained from Koin with saved state. When the view model emits a
 * save navigation action, the chosen connections tag goes back to the caller as a fragment result.
 * The newInstance function puts the view model's Arguments onto the fragment before it is shown.
 */
package com.draviria.android.feature.search.filtertags.impl.fragment

import android.os.Bundle
import android.view.View
import com.draviria.android.feature.search.filtertags.impl.extensions.setFragmentResult
import com.draviria.android.feature.search.filtertags.impl.screen.ConnectionsTagPickerScreen
import com.draviria.android.feature.search.filtertags.impl.viewmodel.ConnectionsTagPickerViewModel
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class ConnectionsTagPickerFragment : ComposePickerBaseFragment() {

    override val viewModel: ConnectionsTagPickerViewModel by stateViewModel()

    override val drawBackground: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before setContent, which uses the binding provided by the base class.
        super.onViewCreated(view, savedInstanceState)

        binding.root.setContent {
            AppTheme {
                ConnectionsTagPickerScreen(viewModel)
            }
        }
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // Other navigation actions are ignored here, so only a save produces a result.
        if (baseAction is ConnectionsTagPickerViewModel.NavigationAction.SaveAction) {
            setFragmentResult(baseAction.connectionsTag)
        }
    }

    companion object {

        fun newInstance(arguments: ConnectionsTagPickerViewModel.Arguments): ConnectionsTagPickerFragment =
            ConnectionsTagPickerFragment().putArguments(arguments)
    }
}
