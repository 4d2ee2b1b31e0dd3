/*
 * Concrete car search form: it takes the scroll forwarding from its base, starts with default form
 * arguments and inflates the cars form layout. Data binding names that layout's binding
 * FragmentCarsFormBinding, which is the one binding type the base wires scroll events for.
 */
package com.draviria.android.search.cars.fragment

import com.draviria.android.search.cars.viewmodel.BaseCarsFormViewModel
import com.draviria.android.search.cars.viewmodel.CarsFormViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentCarsFormBinding
import com.evtevia.skypicker.extension.putArguments
import eu.inloop.viewmodel.binding.ViewModelBindingConfig

class CarsFormFragment : BaseCarsFragment<CarsFormViewModel, FragmentCarsFormBinding>() {
    companion object {
        /**
         * Takes no parameters; the view model always starts from a default Arguments instance.
         */
        fun newInstance(): CarsFormFragment =
            CarsFormFragment()
                .putArguments(BaseCarsFormViewModel.Arguments())
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig =
        ViewModelBindingConfig(R.layout.fragment_cars_form, requireContext())
}
