/*
 * Stops filter picker shown in an overlay. The view model sets the checked state of its four radio
 * buttons through setStops, and BaseTagPickerFragment supplies the rest of the picker behaviour.
 */
package com.draviria.android.search.picker.fragment

import com.draviria.android.search.picker.IStopsTagPickerView
import com.draviria.android.search.picker.viewmodel.StopsTagPickerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOverlayStopsTagPickerBinding
import com.evtevia.skypicker.extension.putArguments

import eu.inloop.viewmodel.binding.ViewModelBindingConfig

class StopsTagPickerFragment : BaseTagPickerFragment<IStopsTagPickerView, StopsTagPickerViewModel, FragmentOverlayStopsTagPickerBinding, StopsTagPickerViewModel.Result>(),
        IStopsTagPickerView {

    override fun setStops(isAnyChecked: Boolean, isNonstopChecked: Boolean, isUpToOneChecked: Boolean,
                          isUpToTwoChecked: Boolean) {
        // All four buttons are written on every call, so any button whose flag is false ends up
        // unchecked, even one the user just checked.
        binding.run {
            anyRadioButton.isChecked = isAnyChecked
            nonstopRadioButton.isChecked = isNonstopChecked
            upTo1RadioButton.isChecked = isUpToOneChecked
            upTo2RadioButton.isChecked = isUpToTwoChecked
        }
    }

    override fun getViewModelBindingConfig() = ViewModelBindingConfig(R.layout.fragment_overlay_stops_tag_picker, requireContext())

    companion object {

        fun newInstance(arguments: StopsTagPickerViewModel.Arguments): StopsTagPickerFragment {
            // Same pattern as the other pickers: a no-argument instance with the arguments
            // attached through putArguments.
            return StopsTagPickerFragment().apply { putArguments(arguments) }
        }
    }
}
