/*
 * Hosts the travel form inside a picker: the picker view model is built from the fragment's
 * argument bundle, and on first creation its arguments are handed to a nested TravelFormFragment
 * placed in the travel form container.
 */
package com.draviria.android.search.travelform.fragment

import android.os.Bundle
import android.view.View
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.search.travelform.viewmodel.TravelFormPickerViewModel
import com.draviria.android.search.travelform.viewmodel.TravelFormViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentTravelFormBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class TravelFormPickerFragment : PickerBaseFragment<FragmentTravelFormBinding>(R.layout.fragment_travel_form_picker) {

    companion object {
        fun newInstance(arguments: TravelFormViewModel.Arguments) =
            TravelFormPickerFragment().putArguments(
                arguments
            )
    }

    /**
     * Made public so code outside the fragment can reach this view model.
     */
    public override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<TravelFormPickerViewModel>(state = { arguments ?: Bundle() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After recreation the child fragment manager restores the nested form itself, so adding
        // it again would stack a second copy.
        if(savedInstanceState == null) {
            val fragment = TravelFormFragment.newInstance(viewModel.arguments)

            childFragmentManager.beginTransaction().apply {
                add(R.id.travel_form_container, fragment, "TravelFormFragment")
                commit()
            }
        }
    }
}
