/*
 * Holds one header row of the trip services list and shows the title it is bound with.
 */
package com.draviria.android.managemybooking.adapter.services.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.evtevia.skypicker.databinding.ItemTripServicesAdapterHeaderBinding

class TripServiceHeaderViewHolder(private val binding: ItemTripServicesAdapterHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String) {
        binding.setTitle(title)
        // Applies the title now rather than on the next frame, so a reused row never shows its old
        // title.
        binding.executePendingBindings()
    }
}
