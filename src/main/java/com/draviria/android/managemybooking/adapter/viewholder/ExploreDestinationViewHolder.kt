/*
 * Binds a destination place into its layout and makes the whole row clickable. The click lambda
 * captures the place passed to this bind, so a recycled holder reports the item it was last bound
 * to; a null listener makes clicks do nothing.
 */
package com.draviria.android.managemybooking.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.managemybooking.adapter.ExploreDestinationPlaceAdapter
import com.draviria.android.managemybooking.model.ui.ExploreDestinationPlace
import com.evtevia.skypicker.databinding.ItemExplorePlacesAdapterDestinationBinding

class ExploreDestinationViewHolder(private val binding: ItemExplorePlacesAdapterDestinationBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(place: ExploreDestinationPlace, listener: ExploreDestinationPlaceAdapter.OnClickListener?) {
        binding.setPlace(place)
        binding.root.setOnClickListener { listener?.onClick(place) }
        binding.executePendingBindings()
    }
}
