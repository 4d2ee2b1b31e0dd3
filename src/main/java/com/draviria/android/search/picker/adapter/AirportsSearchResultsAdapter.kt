/*
 * Shows airport search results in a RecyclerView as a single group, with the shared tag search
 * header above a list of AirportItemVisual rows. The constructor creates that group at index 0,
 * and the indexed set operator replaces its header and items in one call, written as
 * adapter[header] = items. Both the header and the rows are filled through data binding.
 */
package com.draviria.android.search.picker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.search.picker.adapter.TagSearchAdapterHeader.HeaderViewHolder
import com.draviria.android.search.picker.adapter.TagSearchAdapterHeader.HeaderVisual
import com.draviria.android.search.picker.viewmodel.AirportItemVisual
import com.evtevia.skypicker.adapter.GroupingAdapter
import com.evtevia.skypicker.databinding.ItemStopoverAirportsSearchResultAdapterAirportBinding
import com.evtevia.skypicker.databinding.ItemTagSearchResultAdapterHeaderBinding

class AirportsSearchResultsAdapter : GroupingAdapter<HeaderVisual, AirportItemVisual, HeaderViewHolder, AirportsSearchResultsAdapter.AirportViewHolder>() {

    /**
     * setGroup(0, ...) in set() needs this group to exist already. Showing headers for empty
     * groups is switched off before the group is added with no items.
     */
    init {
        setEmptyGroupHeadersVisible(false)
        addGroup(HeaderVisual(), ArrayList())
    }

    operator fun set(header: HeaderVisual, items: List<AirportItemVisual>) =
        setGroup(0, header, items)

    override fun onCreateHeaderViewHolder(parent: ViewGroup) =
        HeaderViewHolder(ItemTagSearchResultAdapterHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int) =
        AirportViewHolder(ItemStopoverAirportsSearchResultAdapterAirportBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder, header: HeaderVisual, groupIndex: Int) {
        // A holder that is no longer tied to an adapter position is left unbound.
        if(holder.adapterPosition == RecyclerView.NO_POSITION) return
        holder.bindData(header)
    }

    override fun onBindItemViewHolder(holder: AirportViewHolder, item: AirportItemVisual, groupIndex: Int, itemIndex: Int) {
        if(holder.adapterPosition == RecyclerView.NO_POSITION) return
        holder.bindData(item)
    }

    class AirportViewHolder(private val binding: ItemStopoverAirportsSearchResultAdapterAirportBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(visual: AirportItemVisual) {
            // executePendingBindings applies the new visual at once, so a recycled row does not
            // keep the previous airport's data until the next frame.
            binding.setVisual(visual)
            binding.executePendingBindings()
        }
    }

}
