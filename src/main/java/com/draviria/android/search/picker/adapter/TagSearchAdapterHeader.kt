package com.draviria.android.search.picker.adapter

import androidx.recyclerview.widget.RecyclerView
import com.evtevia.skypicker.databinding.ItemTagSearchResultAdapterHeaderBinding

/**
 * The header row of the airports, carriers and countries pickers: a title and a "select all" /
 * "clear all" button.
 */
class TagSearchAdapterHeader {

    data class HeaderVisual(
        val headerText: String = "",
        val onHeaderButtonText: String = "",
        val onHeaderClickListener: () -> Unit = {}
    )

    class HeaderViewHolder(private val binding: ItemTagSearchResultAdapterHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(visual: HeaderVisual) {
            binding.setVisual(visual)
            binding.executePendingBindings()
        }
    }
}
