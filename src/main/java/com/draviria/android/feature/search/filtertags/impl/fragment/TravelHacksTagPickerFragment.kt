/*
 * Shows a Compose tag-picker screen inside a view-based picker fragment and turns the view model's
 * navigation actions into fragment results or further pickers. The view model comes from Koin's
 * stateViewModel, and the screen reads it directly. On SaveAndClose the chosen tag is handed back
 * through setFragmentResult before the fragment closes. OpenExplanation opens an explanation
 * picker on top, and newInstance attaches the caller's arguments to a new fragment.
 */
package com.draviria.android.feature.search.filtertags.impl.fragment

import android.os.Bundle
import android.view.View
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.databinding.FragmentTravelHacksTagPickerBinding
import com.draviria.android.feature.search.filtertags.impl.extensions.setFragmentResult
import com.draviria.android.feature.search.filtertags.impl.screen.TravelHacksTagPickerScreen
import com.draviria.android.feature.search.filtertags.impl.viewmodel.TravelHacksTagPickerViewModel
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.extension.setPickerContent
import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.extension.showPicker
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class TravelHacksTagPickerFragment : PickerBaseFragment<FragmentTravelHacksTagPickerBinding>(
    R.layout.fragment_travel_hacks_tag_picker
) {

    override val drawBackground: Boolean = false

    override val viewModel: TravelHacksTagPickerViewModel by stateViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Compose content is set after super.onViewCreated, so the screen is drawn into the
        // layout's composeView and wrapped in AppTheme for styling.
        binding.composeView.setPickerContent(this) {
            AppTheme {
                TravelHacksTagPickerScreen(viewModel)
            }
        }
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // Actions other than these two fall through with no effect, because the when has no else
        // branch.
        when (baseAction) {
            is TravelHacksTagPickerViewModel.NavigationAction.SaveAndClose -> {
                // The result is set before close(), so the chosen tag is already recorded when
                // this picker is dismissed.
                setFragmentResult(baseAction.travelHacksTag)
                close()
            }
            is TravelHacksTagPickerViewModel.NavigationAction.OpenExplanation -> {
                // This leaves the tag picker open beneath the explanation, unlike SaveAndClose,
                // which ends this picker.
                showPicker(TravelHacksExplanationFragment.newInstance())
            }
        }
    }

    companion object {
        fun newInstance(arguments: TravelHacksTagPickerViewModel.Arguments): TravelHacksTagPickerFragment {
            return TravelHacksTagPickerFragment().putArguments(arguments)
        }
    }
}
