/*
 * Hosts billing details in a full-screen picker: newInstance puts the caller's Arguments on a new
 * fragment, and on first access Koin resolves the view model with those arguments as its saved
 * state and the collected nested view models as a parameter.
 */
package com.draviria.android.billingdetails.fragment

import android.os.Bundle
import android.view.ViewGroup
import com.draviria.android.billingdetails.viewmodel.BillingDetailsPickerViewModel
import com.draviria.android.core.picker.PickerBaseFragment
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentBillingDetailsPickerBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.parametersOf

class BillingDetailsPickerFragment : PickerBaseFragment<FragmentBillingDetailsPickerBinding>(R.layout.fragment_billing_details_picker) {

    override val isFullScreen = true

    /**
     * Built on first read with no locking, so it expects access from one thread; a fragment
     * without arguments passes an empty Bundle.
     */
    override val viewModel: BillingDetailsPickerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<BillingDetailsPickerViewModel>(null, { arguments ?: Bundle() }) {
            parametersOf(collectNestedViewModels())
        }
    }

    override val nestedViews: List<ViewGroup> get() = listOf(binding.billingDetailsList)

    companion object {
        fun newInstance(arguments: BillingDetailsPickerViewModel.Arguments) = BillingDetailsPickerFragment().also {
            it.putArguments(arguments)
        }
    }
}
