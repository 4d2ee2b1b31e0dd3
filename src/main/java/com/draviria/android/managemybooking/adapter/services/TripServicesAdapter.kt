/*
 * Lists trip services under String titles through GroupingAdapter, which maps flat positions to
 * group headers and items and calls the create and bind hooks defined here. Headers and items each
 * inflate their own binding layout. The viewType passed for items is not used, so every item
 * shares one holder type.
 */
package com.draviria.android.managemybooking.adapter.services

import android.view.LayoutInflater
import android.view.ViewGroup
import com.draviria.android.managemybooking.adapter.services.viewholder.TripServiceHeaderViewHolder
import com.draviria.android.managemybooking.adapter.services.viewholder.TripServiceViewHolder
import com.draviria.android.managemybooking.model.ui.TripServiceVisual
import com.evtevia.skypicker.adapter.GroupingAdapter
import com.evtevia.skypicker.databinding.ItemTripServicesAdapterHeaderBinding
import com.evtevia.skypicker.databinding.ItemTripServicesAdapterItemBinding

class TripServicesAdapter : GroupingAdapter<String, TripServiceVisual, TripServiceHeaderViewHolder, TripServiceViewHolder>() {

    init {
        // Asks GroupingAdapter not to show headers for empty groups, so a title appears only when
        // it has services beneath it.
        setEmptyGroupHeadersVisible(false)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): TripServiceHeaderViewHolder {
        val binding = ItemTripServicesAdapterHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return TripServiceHeaderViewHolder(binding)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): TripServiceViewHolder {
        val binding = ItemTripServicesAdapterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return TripServiceViewHolder(binding)
    }

    override fun onBindHeaderViewHolder(holder: TripServiceHeaderViewHolder, title: String, position: Int) {
        holder.bind(title)
    }

    /**
     * groupPosition and itemPosition are ignored, because the holder is bound from the service
     * alone.
     */
    override fun onBindItemViewHolder(
            holder: TripServiceViewHolder,
            service: TripServiceVisual,
            groupPosition: Int,
            itemPosition: Int
    ) {
        holder.bind(service)
    }
}
