/*
 * Binds a header row visual into its data-binding layout and wires the add-all and remove-all
 * buttons to callbacks that receive every item the header groups.
 */
package com.draviria.android.search.placepicker.adapter

import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.search.placepicker.viewmodel.PlacePickerHeaderVisual
import com.draviria.android.search.placepicker.viewmodel.PlacePickerItemVisual
import com.evtevia.skypicker.databinding.ItemPlacePickerHeaderBinding

class HeaderViewHolder(private val binding: ItemPlacePickerHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(headerVisual: PlacePickerHeaderVisual,
             onMultipleAddedListener: (items: List<PlacePickerItemVisual>) -> Unit,
             onMultipleRemovedListener: (items: List<PlacePickerItemVisual>) -> Unit) {
        binding.visual = headerVisual
        // The items list is captured from this header visual at bind time, so a rebind replaces
        // both click listeners.
        binding.addAllButton.setOnClickListener { onMultipleAddedListener(headerVisual.items) }
        binding.removeAllButton.setOnClickListener { onMultipleRemovedListener(headerVisual.items) }
        binding.executePendingBindings()
    }
}
