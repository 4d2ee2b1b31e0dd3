/*
 * Supplies the airport rows for a tag list that mixes header and item rows. The base
 * TagHeaderAdapter picks the view types, builds and binds header rows, and diffs list updates.
 * This subclass only inflates the airport row binding and wires a click that passes the item's id
 * to the caller.
 */
package com.draviria.android.feature.search.filtertags.impl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.feature.search.filtertags.impl.databinding.ItemAirportsTagPickerBinding
import com.draviria.android.feature.search.filtertags.impl.visual.AirportItemVisual

internal class AirportsSearchResultsAdapter(
    private val onItemClickListener: (setId: String) -> Unit,
    onHeaderButtonClickListener: () -> Unit
) : TagHeaderAdapter<AirportsSearchResultsAdapter.AirportViewHolder>(onHeaderButtonClickListener) {

    override fun onCreateItemViewHolder(parent: ViewGroup) =
        ItemAirportsTagPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { AirportViewHolder(it, onItemClickListener) }

    internal class AirportViewHolder(
        private val binding: ItemAirportsTagPickerBinding,
        private val onItemClickListener: (setId: String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root), TagHeaderAdapter.ITagSearchItemViewHolder {

        override fun bind(visual: TagHeaderAdapter.ITagSearchItemVisual) {
            // The cast throws if a non-header element is not an AirportItemVisual, so every item
            // row in this adapter's list must be of that type.
            binding.visual = visual as AirportItemVisual
            // Applies the binding right away, so the recycled row shows the new values before it
            // is measured.
            binding.executePendingBindings()
            // The listener is reassigned on each bind, so a recycled view reports the id of the
            // item it currently shows.
            binding.root.setOnClickListener {
                onItemClickListener.invoke(visual.id)
            }
        }
    }
}
