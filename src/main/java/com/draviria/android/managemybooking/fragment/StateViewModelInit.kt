package com.draviria.android.managemybooking.fragment

import android.os.Bundle
import com.draviria.android.architecture.jetpack.ViewModelFragment
import com.draviria.android.managemybooking.viewmodel.FlightServicesViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

/** Creates the state view model, seeding its saved state with the fragment arguments. */
class StateViewModelInit(private val fragment: ViewModelFragment<*>) :
    Function0<FlightServicesViewModel> {

    override fun invoke(): FlightServicesViewModel {
        // The arguments bundle becomes the initial saved state, and repeated calls reuse the view
        // model while its store lives.
        return fragment.getStateViewModel<FlightServicesViewModel>(state = { fragment.arguments ?: Bundle() })
    }
}
