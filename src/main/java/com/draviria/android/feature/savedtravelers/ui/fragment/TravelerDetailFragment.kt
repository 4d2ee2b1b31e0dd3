/*
 * Hosts the read-only traveller detail screen. The base fragment supplies the binding, and this
 * fragment sets Compose content, wrapped in the app theme, on the binding's root. newInstance
 * attaches the view model's arguments to the new fragment.
 */
package com.draviria.android.feature.savedtravelers.ui.fragment

import android.os.Bundle
import android.view.View
import com.draviria.android.feature.savedtravelers.ui.compose.TravelerDetailScreen
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerDetailViewModel
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * A saved traveller shown read-only (a fellow traveller who shares their details), opened from the
 * travellers list.
 */
internal class TravelerDetailFragment : BaseTravelerDetailFragment() {

    /**
     * stateViewModel gives the view model a SavedStateHandle, so its saved state outlives the
     * fragment's view.
     */
    override val viewModel: TravelerDetailViewModel by stateViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Compose content is set only after super.onViewCreated has run.
        binding.root.setContent {
            AppTheme {
                TravelerDetailScreen(viewModel)
            }
        }
    }

    companion object {

        fun newInstance(arguments: TravelerDetailViewModel.Arguments): TravelerDetailFragment =
            TravelerDetailFragment().putArguments(arguments)
    }
}
