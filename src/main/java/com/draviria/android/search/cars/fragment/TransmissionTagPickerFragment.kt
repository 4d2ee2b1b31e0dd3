/*
 * Shows a picker overlay for choosing a transmission type as any, manual or automatic. The base
 * picker binds the layout named in getViewModelBindingConfig. setTransmission writes three flags
 * into the matching radio buttons.
 */
package com.draviria.android.search.cars.fragment

import com.draviria.android.search.picker.ITransmissionTagPickerView
import com.draviria.android.search.picker.viewmodel.TransmissionTagPickerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOverlayTransmissionTagPickerBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.search.picker.BasePickerFragment
import eu.inloop.viewmodel.binding.ViewModelBindingConfig

class TransmissionTagPickerFragment : BasePickerFragment<ITransmissionTagPickerView, TransmissionTagPickerViewModel, FragmentOverlayTransmissionTagPickerBinding, TransmissionTagPickerViewModel.Result>(), ITransmissionTagPickerView {

    /**
     * Each flag is applied as given, in the order any, manual, automatic. Nothing here checks that
     * exactly one of them is true.
     */
    override fun setTransmission(isAnyChecked: Boolean, isManualChecked: Boolean, isAutomaticChecked: Boolean) {
        binding.anyRadioButton.isChecked = isAnyChecked
        binding.manualRadioButton.isChecked = isManualChecked
        binding.automaticRadioButton.isChecked = isAutomaticChecked
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig {
        // requireContext throws if the fragment is not attached when the base picker asks for the
        // binding config.
        return ViewModelBindingConfig(R.layout.fragment_overlay_transmission_tag_picker, requireContext())
    }

    companion object {

        fun newInstance(arguments: TransmissionTagPickerViewModel.Arguments): TransmissionTagPickerFragment {
            // The arguments are attached to the new fragment before it is returned.
            return TransmissionTagPickerFragment().putArguments(arguments)
        }
    }
}
