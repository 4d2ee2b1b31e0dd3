/*
 * Binds one place row: it sets the visual on the generated binding, attaches clickWithDebounce
 * handlers with 500L for row selection, add and remove, then widens the two buttons' touch areas
 * before flushing the binding.
 */
package com.draviria.android.search.placepicker.adapter

import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.search.placepicker.viewmodel.PlacePickerItemVisual
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ItemPlacePickerItemBinding
import com.evtevia.skypicker.extension.clickWithDebounce
import com.evtevia.skypicker.extension.extendClickableArea

class ItemViewHolder(private val binding: ItemPlacePickerItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemVisual: PlacePickerItemVisual,
             onSelectedListener: (visual: PlacePickerItemVisual, position: Int) -> Unit,
             onAddedListener: (visual: PlacePickerItemVisual) -> Unit,
             onRemovedListener: (visual: PlacePickerItemVisual) -> Unit) {
        binding.setVisual(itemVisual)
        // adapterPosition is read when the click fires, not at bind time, so it follows moves; it
        // can be RecyclerView.NO_POSITION if the row was removed.
        binding.root.clickWithDebounce(500L) { onSelectedListener(itemVisual, adapterPosition) }
        binding.addButton.clickWithDebounce(500L) { onAddedListener(itemVisual) }
        binding.removeButton.clickWithDebounce(500L) { onRemovedListener(itemVisual) }
        extendClickArea()
        binding.executePendingBindings()
    }

    private fun extendClickArea() {
        // This runs on every bind, and the margin_huge pixel size is added above and below both
        // buttons.
        val dimen = binding.root.resources.getDimensionPixelSize(R.dimen.margin_huge)
        binding.addButton.extendClickableArea(top = dimen, bottom = dimen)
        binding.removeButton.extendClickableArea(top = dimen, bottom = dimen)
    }
}
