/*
 * Shows sort options as selectable tags and reports which SortType was tapped through the onClick
 * callback passed to the constructor. Each SortVisual already holds its display text and its
 * visibility and selection flags, so binding just copies them onto the row. Selection lives
 * entirely in the items, so a new list must be passed to setItems for a different selection to
 * show.
 */
package com.draviria.android.search.picker.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.search.picker.viewmodel.SortVisual
import com.draviria.android.search.travelform.model.SortType
import com.evtevia.skypicker.databinding.ItemTravelSortTagPickerOptionBinding
import com.evtevia.skypicker.extension.inflater
import com.evtevia.skypicker.extension.setVisible

class SortTagPickerAdapter(
    private val onClick: (SortType) -> Unit
) : RecyclerView.Adapter<SortTagPickerAdapter.SortViewHolder>() {

    private var items: List<SortVisual> = listOf()

    fun setItems(items: List<SortVisual>) {
        // The list is stored as given, not copied. Every row is then redrawn, because any item's
        // selection may have changed.
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        val binding = ItemTravelSortTagPickerOptionBinding.inflate(parent.inflater, parent, false)
        return SortViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            iconTextView.text = item.icon
            titleTextView.text = item.title
            subtitlePriceTextView.text = item.price
            subtitleDurationTextView.text = item.duration
            // The price, duration and divider visibility are each set from their own flag, so a
            // hidden subtitle part leaves no stray separator unless isDividerVisible says so.
            subtitlePriceTextView.setVisible(item.isPriceVisible)
            subtitleDurationTextView.setVisible(item.isDurationVisible)
            subtitleDividerTextView.setVisible(item.isDividerVisible)
            root.isSelected = item.isSelected
            // The click reports only the item's type. The selected state does not change here and
            // only updates when new items arrive.
            root.setOnClickListener { onClick.invoke(item.type) }
        }
    }

    /**
     * The binding is public so onBindViewHolder can fill the row's views directly.
     */
    class SortViewHolder(val binding: ItemTravelSortTagPickerOptionBinding) : RecyclerView.ViewHolder(binding.root)
}
