/*
 * Shows an age picker overlay whose number picker the view model drives through the view
 * interface: it sets the lower bound, the upper bound and the current value, each written straight
 * to the binding's picker widget. The fragment's own work is building itself with the view model's
 * arguments, restyling the picker's divider once the view exists, and naming the layout that the
 * binding and view model are created from.
 */
package com.draviria.android.search.cars.fragment

import android.os.Bundle
import android.view.View
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.picker.IAgePickerView
import com.draviria.android.search.picker.viewmodel.AgePickerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOverlayAgePickerBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.search.picker.BasePickerFragment
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import org.koin.android.ext.android.inject

class AgePickerFragment : BasePickerFragment<IAgePickerView, AgePickerViewModel, FragmentOverlayAgePickerBinding, AgePickerViewModel.Result>(), IAgePickerView {
    companion object {
        fun newInstance(arguments: AgePickerViewModel.Arguments): AgePickerFragment =
            AgePickerFragment()
                .putArguments(arguments)
    }

    /**
     * Injected lazily, so it is resolved on first use in onViewCreated rather than at
     * construction.
     */
    private val resourcesHelper: ResourcesHelper by inject()

    override fun setMinValue(minValue: Int) {
        binding.agePicker.minValue = minValue
    }

    override fun setMaxValue(maxValue: Int) {
        binding.agePicker.maxValue = maxValue
    }

    override fun setValue(value: Int) {
        binding.agePicker.value = value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated so the binding's picker exists; the divider height comes
        // from a dimension converted to whole pixels.
        binding.agePicker.setColor(R.color.divider)
        binding.agePicker.setDividerHeight(resourcesHelper.getDimensionPixelSize(R.dimen.divider_width))
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig =
        ViewModelBindingConfig(R.layout.fragment_overlay_age_picker, requireContext())
}
