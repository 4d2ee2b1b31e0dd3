/*
 * A picker fragment that lists travel providers through Compose. `newInstance` stores the
 * providers in the fragment arguments as `ProvidersPickerViewModel.Arguments`. The view model
 * comes from Koin's `stateViewModel`, which gives it a saved-state handle.
 */
package com.draviria.android.feature.search.detail.impl.fragment

import android.os.Bundle
import android.view.View
import com.draviria.android.feature.search.detail.impl.screen.ProvidersPickerScreen
import com.draviria.android.feature.search.detail.impl.viewmodel.ProvidersPickerViewModel
import com.draviria.android.feature.travelitinerary.domain.TravelProvider
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.stateViewModel

internal class ProvidersPickerFragment : ComposePickerBaseFragment() {

    companion object {

        /**
         * Create the fragment through this method rather than the constructor, so the arguments
         * the view model expects are set.
         */
        fun newInstance(providers: List<TravelProvider>) = ProvidersPickerFragment().putArguments(ProvidersPickerViewModel.Arguments(providers))
    }

    override val viewModel: ProvidersPickerViewModel by stateViewModel()

    override val drawBackground = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base `onViewCreated` runs first, before `binding.root` gets its Compose content.
        super.onViewCreated(view, savedInstanceState)

        binding.root.setContent {
            // `AppTheme` wraps the screen so it is drawn with the app's theme.
            AppTheme {
                ProvidersPickerScreen(viewModel)
            }
        }
    }

}
