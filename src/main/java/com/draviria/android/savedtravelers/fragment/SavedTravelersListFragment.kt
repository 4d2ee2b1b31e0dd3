/*
 * Hosts the saved travelers list screen, with the list view nested inside it. Its view model is
 * created lazily from the fragment arguments as saved state, plus the view models gathered from
 * its nested views. Each time the fragment is shown again after being hidden, it tells the view
 * model that the content became visible.
 */
package com.draviria.android.savedtravelers.fragment

import android.os.Bundle
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersListViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentSavedTravelersListBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.parametersOf

class SavedTravelersListFragment :
    BaseFragment<FragmentSavedTravelersListBinding>(R.layout.fragment_saved_travelers_list) {

    /**
     * Built on first access. A fragment without arguments starts from an empty Bundle, and
     * whatever collectNestedViewModels returns is passed in as the creation parameter.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<SavedTravelersListViewModel>(state = { arguments ?: Bundle() }) {
            parametersOf(collectNestedViewModels())
        }
    }

    override val nestedViews get() = listOf(binding.travelerList)

    companion object {
        fun newInstance(arguments: SavedTravelersListViewModel.Arguments) =
            SavedTravelersListFragment().putArguments(arguments)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Only the change from hidden to shown reaches the view model; hiding the fragment does
        // nothing beyond the superclass handling.
        if (!hidden) {
            viewModel.onContentVisibilityChanged()
        }
    }
}
