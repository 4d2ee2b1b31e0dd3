/*
 * Shows the price alert picker through ViewModelBindingConfig with the fragment_price_alert
 * layout. The shared picker behaviour comes from BasePickerFragment, and this class adds only the
 * loading state of the save button. newInstance stores the arguments the view model reads.
 */
package com.draviria.android.search.picker.fragment

import com.draviria.android.search.picker.IPriceAlertPickerView
import com.draviria.android.search.picker.viewmodel.PriceAlertPickerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentPriceAlertBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.search.picker.BasePickerFragment
import eu.inloop.viewmodel.binding.ViewModelBindingConfig

class PriceAlertPickerFragment : BasePickerFragment<IPriceAlertPickerView, PriceAlertPickerViewModel, FragmentPriceAlertBinding, PriceAlertPickerViewModel.Result>(), IPriceAlertPickerView {

    override fun getViewModelBindingConfig() = ViewModelBindingConfig(R.layout.fragment_price_alert, requireContext())

    /**
     * Called through IPriceAlertPickerView, so the view model can show or hide progress on the
     * save button.
     */
    override fun setLoadingButton(loading: Boolean) {
        binding.watchdogSaveButton.setLoading(loading)
    }

    companion object {
        fun newInstance(arguments: PriceAlertPickerViewModel.Arguments) = PriceAlertPickerFragment().apply { putArguments(arguments) }
    }

}
