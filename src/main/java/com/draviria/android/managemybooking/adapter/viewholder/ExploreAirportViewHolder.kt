/*
 * Binds an airport place into its layout and makes the whole row clickable. The click lambda
 * captures the place from this bind, so a recycled holder reports the item it was last bound to;
 * with a null listener, clicks do nothing.
 */
package com.draviria.android.managemybooking.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.managemybooking.adapter.ExploreAirportPlaceAdapter
import com.draviria.android.managemybooking.model.ui.ExploreAirportPlace
import com.evtevia.skypicker.databinding.ItemExplorePlacesAdapterAirportBinding

class ExploreAirportViewHolder(private val binding: ItemExplorePlacesAdapterAirportBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(place: ExploreAirportPlace, listener: ExploreAirportPlaceAdapter.OnClickListener?) {
        binding.setPlace(place)
        binding.root.setOnClickListener { listener?.onClick(place) }
        binding.executePendingBindings()
    }
}
