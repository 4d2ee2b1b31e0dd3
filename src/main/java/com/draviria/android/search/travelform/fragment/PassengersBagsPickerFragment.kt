/*
 * Shows the passengers-and-bags picker on the shared picker base, with a view model whose saved
 * state is seeded from the fragment's argument bundle, so the values passed to newInstance become
 * the picker's starting state.
 */
package com.draviria.android.search.travelform.fragment

import android.os.Bundle
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentPassengersBagsBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class PassengersBagsPickerFragment : PickerBaseFragment<FragmentPassengersBagsBinding>(R.layout.fragment_passengers_bags) {

    companion object {
        fun newInstance(arguments: PassengersBagsPickerViewModel.Arguments) =
            PassengersBagsPickerFragment().putArguments(arguments)
    }

    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        // An empty Bundle stands in when no arguments were set.
        getStateViewModel<PassengersBagsPickerViewModel>(state = { arguments ?: Bundle() })
    }
}
