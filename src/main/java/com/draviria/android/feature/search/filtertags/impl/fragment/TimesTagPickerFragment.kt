/*
 * Hosts a Compose picker screen inside a fragment whose layout binding supplies the compose view.
 * The view model comes from Koin's stateViewModel, and the screen receives both the view model and
 * the fragment's close function. When a navigation action reaches the fragment, only SaveAndClose
 * is acted on: its tag is published as a fragment result and the fragment then closes. New
 * instances are built through newInstance, which attaches the arguments.
 */
package com.draviria.android.feature.search.filtertags.impl.fragment

import android.os.Bundle
import android.view.View
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.databinding.FragmentTimesTagPickerBinding
import com.draviria.android.feature.search.filtertags.impl.extensions.setFragmentResult
import com.draviria.android.feature.search.filtertags.impl.screen.TimesTagPickerScreen
import com.draviria.android.feature.search.filtertags.impl.viewmodel.TimesTagPickerViewModel
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.extension.setPickerContent
import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import org.koin.androidx.viewmodel.ext.android.stateViewModel

internal class TimesTagPickerFragment :
    PickerBaseFragment<FragmentTimesTagPickerBinding>(R.layout.fragment_times_tag_picker) {

    /**
     * Resolved lazily through Koin with a saved state handle, so it is created on first access
     * rather than at construction.
     */
    override val viewModel by stateViewModel<TimesTagPickerViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setPickerContent(this) {
            AppTheme {
                TimesTagPickerScreen(
                    onCloseClick = ::close,
                    viewModel = viewModel
                )
            }
        }
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // Any other navigation action type falls through and is ignored here.
        if (baseAction is TimesTagPickerViewModel.NavigationAction.SaveAndClose) {
            // The result is set before close() so the tag is posted while the fragment is still
            // attached.
            setFragmentResult(baseAction.tag)
            close()
        }
    }

    companion object {

        /**
         * Arguments are attached with putArguments, and the configured fragment is returned.
         */
        fun newInstance(arguments: TimesTagPickerViewModel.Arguments) =
            TimesTagPickerFragment().putArguments(arguments)
    }
}
