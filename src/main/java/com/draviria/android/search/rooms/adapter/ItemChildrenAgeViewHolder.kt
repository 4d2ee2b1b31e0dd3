/*
 * Shows one child's age row: a title numbered by position, an error state and a spinner over
 * AgeChildren.ALL_AGES. The spinner's adapter and popup height are set once in init, and bind then
 * refreshes the text, error flag, selection and selection listener for whatever child the recycled
 * holder now shows. Spinner position 0 stands for an undefined age, so a defined age n sits at
 * position n + 1.
 */
package com.draviria.android.search.rooms.adapter

import android.view.View
import android.widget.AdapterView
import android.widget.ListPopupWindow
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.cars.adapter.AgeAdapter
import com.draviria.android.search.cars.viewmodel.AgeChildren
import com.draviria.android.search.picker.viewmodel.GuestPickerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ItemSetChildrenAgeAdapterBinding
import com.evtevia.skypicker.extension.setVisible
import timber.log.Timber

class ItemChildrenAgeViewHolder(
    private val resources: ResourcesHelper,
    private val binding: ItemSetChildrenAgeAdapterBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built lazily from the row's own context, and first read in init.
     */
    private val ageAdapter: AgeAdapter by lazy {
        AgeAdapter(
            binding.root.context,
            resources,
            R.layout.item_age_spinner_adapter,
            AgeChildren.ALL_AGES
        ).also {
            it.setDropDownViewResource(R.layout.item_age_children_drop_down)
        }
    }

    init {
        binding.ageSpinner.adapter = ageAdapter
        setPopupHeight(resources)
    }

    fun bind(childVisual: GuestPickerViewModel.ItemChildAgeVisual, index: Int, listener: (Int, Int) -> Unit) {
        Timber.d("bind(): childVisual: %s, index: %s", childVisual, index)
        binding.childrenAgeTitleTextView.setVisible(childVisual.hasGroupHeader)

        // index is the adapter position, so with the header at 0 the first child's title gets 1.
        binding.childTitleTextView.text = resources.getString(
            R.string.mobile_search_rooms_picker_text_child_number,
            index
        )

        binding.errorLinearLayout.setInErrorState(childVisual.isErrorStateActive)

        // Example: age 5 selects position 6, and an undefined age selects 0. The false argument
        // turns off the selection animation.
        binding.ageSpinner.setSelection(
            when (childVisual.child.isAgeUndefined) {
                true -> 0
                false -> childVisual.child.age + 1
            },
            false
        )

        // Replaced on each bind so that a recycled row reports its current index. The age is read
        // back from the adapter's list instead of being derived from the position.
        binding.ageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                listener.invoke(index, ageAdapter.agesChildren[position].age)

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    // Limits the drop-down height through the spinner's private popup field
    private fun setPopupHeight(resources: ResourcesHelper) {
        // Only a missing field is caught and logged. In that case the popup keeps its default
        // height.
        try {
            val popup = Spinner::class.java.getDeclaredField("mPopup")
            popup.isAccessible = true

            (popup.get(binding.ageSpinner) as ListPopupWindow)
                .setHeight(resources.getDimensionPixelSize(R.dimen.age_spinner_popup_height))
        } catch (e: NoSuchFieldException) {
            Timber.e(e, "setPopupHeight()")
        }
    }
}
