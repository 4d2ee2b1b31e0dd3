package com.draviria.android.booking.fragment.steps.traveldetails

import android.os.Bundle
import com.draviria.android.booking.viewmodel.steps.traveldetails.instabooking.InstabookingViewModel
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.savedtravelers.widget.SavedTravelerListWidget
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentBookingInstabookingBinding
import com.evtevia.skypicker.extension.putArguments
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.parametersOf

class InstabookingFragment :
    PickerBaseFragment<FragmentBookingInstabookingBinding>(R.layout.fragment_booking_instabooking) {

    override val isFullScreen = true

    /**
     * Rebuilt from the binding on every read, so it is only usable while the view exists.
     */
    override val nestedViews: List<SavedTravelerListWidget>
        get() = listOf(binding.travelerList)

    // Resolved lazily so the fragment arguments and nested view models are available at first access
    override val viewModel: InstabookingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The fragment arguments seed the view model's saved state, and the nested view models are
        // passed in as parameters when it is created.
        getStateViewModel<InstabookingViewModel>(null, { arguments ?: Bundle() }) { parametersOf(collectNestedViewModels()) }
    }

    companion object {

        /**
         * Creates a new instance of the [InstabookingFragment].
         * @param arguments The arguments that are passed to the [InstabookingFragment] as [InstabookingViewModel.Arguments].
         * @return A new instance of the [InstabookingFragment].
         */
        fun newInstance(arguments: InstabookingViewModel.Arguments): InstabookingFragment =
            InstabookingFragment().apply { putArguments(arguments) }
    }
}
