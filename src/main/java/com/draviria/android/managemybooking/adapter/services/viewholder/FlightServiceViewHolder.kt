/*
 * Binds a service model and a status-visibility flag into its layout, then flushes the bindings at
 * once so the row shows this item's values before RecyclerView lays it out.
 */
package com.draviria.android.managemybooking.adapter.services.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.managemybooking.model.ui.ServiceVisual
import com.evtevia.skypicker.databinding.ItemFlightServicesAdapterBinding

class FlightServiceViewHolder(private val binding: ItemFlightServicesAdapterBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(service: ServiceVisual, isStatusDisplayed: Boolean) {
        binding.setIsStatusDisplayed(isStatusDisplayed)
        binding.setService(service)
        binding.executePendingBindings()
    }
}
