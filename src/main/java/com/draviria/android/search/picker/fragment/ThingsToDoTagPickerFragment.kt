/*
 * Shows an overlay that lists things-to-do tags as checkable chips and sends each check change to
 * the view model. The view model supplies the list through showThingsToDo, which rebuilds the chip
 * group each time. The shared base class is parameterised with this fragment's view, view model,
 * layout binding and result types. The fragment also sets up the layout binding and the animation
 * for the close and save buttons.
 */
package com.draviria.android.search.picker.fragment

import android.view.Gravity
import android.view.animation.DecelerateInterpolator
import androidx.transition.AutoTransition
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.chip.Chip
import com.draviria.android.search.picker.IThingsToDoTagPickerView
import com.draviria.android.search.picker.viewmodel.ThingsToDoTagPickerViewModel
import com.draviria.android.search.travelresults.model.tag.ThingToDo
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOverlayThingsToDoTagPickerBinding
import com.evtevia.skypicker.extension.putArguments
import eu.inloop.viewmodel.binding.ViewModelBindingConfig

class ThingsToDoTagPickerFragment :
        BaseTagPickerFragment<IThingsToDoTagPickerView, ThingsToDoTagPickerViewModel, FragmentOverlayThingsToDoTagPickerBinding, ThingsToDoTagPickerViewModel.Result>(),
        IThingsToDoTagPickerView {

    companion object {

        fun newInstance(arguments: ThingsToDoTagPickerViewModel.Arguments): ThingsToDoTagPickerFragment = ThingsToDoTagPickerFragment().apply {
            putArguments(arguments)
        }
    }

    override fun showThingsToDo(thingsToDo: List<ThingsToDoTagPickerViewModel.ThingToDoVisual>) {
        // Clearing first makes each call replace the chips instead of adding to the ones already
        // shown.
        binding.thingsToDoGroup.removeAllViews()

        for (thingVisual in thingsToDo) {
            val chip = inflateChip()
            chip.text = thingVisual.description
            // The checked state is set before the listener is attached, so filling in the chips
            // does not report changes back to the view model.
            chip.isChecked = thingVisual.isSelected
            // The listener reads the ThingToDo back from this tag, so the tag must always hold a
            // ThingToDo.
            chip.tag = thingVisual.thingToDo
            chip.setOnCheckedChangeListener { button, isChecked ->
                viewModel.onThingToDoCheckedChange(button.tag as ThingToDo, isChecked)
            }

            binding.thingsToDoGroup.addView(chip)
        }
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig {
        return ViewModelBindingConfig(R.layout.fragment_overlay_things_to_do_tag_picker, requireContext())
    }

    /**
     * The close button gets a decelerating auto transition and the save button slides in from the
     * end edge, both lasting 250 ms.
     */
    override fun onPrepareTransitionAnimation(binding: FragmentOverlayThingsToDoTagPickerBinding) {
        val transition = TransitionSet().apply {
            addTransition(AutoTransition().apply {
                addTarget(binding.closeButton)
                interpolator = DecelerateInterpolator(2.5f)
            })
            addTransition(Slide().apply {
                addTarget(binding.saveButton)
                slideEdge = Gravity.END
            })

            duration = 250
        }

        // Only layout changes made on the root after this call are animated.
        TransitionManager.beginDelayedTransition(binding.root, transition)
    }

    private fun inflateChip(): Chip {
        // With attachToRoot set to false, inflate returns the chip itself, so the cast works and
        // showThingsToDo adds it to the group.
        return layoutInflater.inflate(R.layout.chip_things_to_do_picker, binding.thingsToDoGroup, false) as Chip
    }
}
