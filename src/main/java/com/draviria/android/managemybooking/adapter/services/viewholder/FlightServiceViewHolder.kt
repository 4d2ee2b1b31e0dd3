package com.draviria.android.managemybooking.adapter.services.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.managemybooking.model.ui.ServiceVisual
import com.evtevia.skypicker.databinding.ItemFlightServicesAdapterBinding

internal class FlightServiceViewHolder(private val binding: ItemFlightServicesAdapterBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(service: ServiceVisual, isStatusDisplayed: Boolean) {
        binding.isStatusDisplayed = isStatusDisplayed
        binding.service = service
        // Applies both variables now, so a recycled row does not show the previous item's values.
        binding.executePendingBindings()
    }
}
