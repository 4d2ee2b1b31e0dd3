/*
 * Binds a service and a status-visibility flag through the generated binding properties, then
 * flushes the bindings immediately so a recycled row shows this item's values before layout.
 */
package com.draviria.android.managemybooking.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.managemybooking.model.ui.ServiceVisual
import com.evtevia.skypicker.databinding.ItemServicesAdapterBinding

class ServiceViewHolder(private val binding: ItemServicesAdapterBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(service: ServiceVisual, isStatusDisplayed: Boolean) {
        binding.service = service
        binding.isStatusDisplayed = isStatusDisplayed
        binding.executePendingBindings()
    }
}
