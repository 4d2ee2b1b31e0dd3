/*
 * Holds one service row of the trip services list and hands its TripServiceVisual to the row's
 * data-bound layout.
 */
package com.draviria.android.managemybooking.adapter.services.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.managemybooking.model.ui.TripServiceVisual
import com.evtevia.skypicker.databinding.ItemTripServicesAdapterItemBinding

class TripServiceViewHolder(private val binding: ItemTripServicesAdapterItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(tripService: TripServiceVisual) {
        binding.setTripService(tripService)
        // Flushed at once, so a reused row is laid out with the new service rather than the one it
        // showed before.
        binding.executePendingBindings()
    }
}
