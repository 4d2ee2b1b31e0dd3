/*
 * Shows the insurance choice as three radio buttons (basic, zero excess and inclusive) in a picker
 * overlay. The view model sets their checked states through setInsurance. The close button fades
 * with an AutoTransition and the save button slides from the end edge, both in one 250 ms
 * transition.
 */
package com.draviria.android.search.cars.fragment

import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.transition.AutoTransition
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.draviria.android.search.picker.IInsuranceTagPickerView
import com.draviria.android.search.picker.viewmodel.InsuranceTagPickerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOverlayInsuranceTagPickerBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.search.picker.BasePickerFragment
import eu.inloop.viewmodel.binding.ViewModelBindingConfig

class InsuranceTagPickerFragment : BasePickerFragment<
        IInsuranceTagPickerView,
        InsuranceTagPickerViewModel,
        FragmentOverlayInsuranceTagPickerBinding,
        InsuranceTagPickerViewModel.Result
>(), IInsuranceTagPickerView {

    // Each flag is applied to its own radio button exactly as given, so this method does not limit
    // how many are checked; that is left to the caller.
    override fun setInsurance(isBasicChecked: Boolean, isZeroExcessChecked: Boolean, isInclusiveChecked: Boolean) {
        binding.basicInsuranceRadio.isChecked = isBasicChecked
        binding.zeroExcessInsuranceRadio.isChecked = isZeroExcessChecked
        binding.inclusiveInsuranceRadio.isChecked = isInclusiveChecked
    }

    override fun onPrepareTransitionAnimation(binding: FragmentOverlayInsuranceTagPickerBinding) {

        // Starts when the base class prepares the animation; view changes made before the next
        // frame animate. The decelerate factor of 2.5 makes the close button slow down sharply
        // near the end.
        TransitionSet().apply {
            addTransition(AutoTransition().apply {
                addTarget(binding.closeButton)
                interpolator = DecelerateInterpolator(2.5f)
            })
            addTransition(Slide().apply {
                addTarget(binding.saveButton)
                slideEdge = Gravity.END
            })
            duration = 250
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, this)
        }
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig = ViewModelBindingConfig(
        R.layout.fragment_overlay_insurance_tag_picker,requireContext())

    companion object {

        // Wraps the arguments into the fragment with putArguments, so the view model can read them
        // when the fragment is created.
        fun newInstance(arguments: InsuranceTagPickerViewModel.Arguments): InsuranceTagPickerFragment =
            InsuranceTagPickerFragment().putArguments(arguments)
    }
}
