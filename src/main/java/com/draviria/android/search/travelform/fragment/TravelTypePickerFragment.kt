/*
 * Shows the travel type picker on the shared picker base; newInstance stores the view model
 * arguments on the fragment, and the view model reads them back as its saved state.
 */
package com.draviria.android.search.travelform.fragment

import android.os.Bundle
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.search.picker.viewmodel.TravelTypePickerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentTravelTypePickerBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class TravelTypePickerFragment : PickerBaseFragment<FragmentTravelTypePickerBinding>(R.layout.fragment_travel_type_picker) {

    companion object {
        fun newInstance(arguments: TravelTypePickerViewModel.Arguments) =
            TravelTypePickerFragment().putArguments(arguments)
    }

    /**
     * Created on first access, without synchronization, using an empty Bundle if arguments are
     * absent.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<TravelTypePickerViewModel>(state = { arguments ?: Bundle() })
    }
}
