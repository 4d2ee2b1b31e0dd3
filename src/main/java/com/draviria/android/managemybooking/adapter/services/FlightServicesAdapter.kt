/*
 * Displays ServiceVisual rows. The constructor's isStatusDisplayed flag goes to every holder, so
 * one adapter instance shows status on all of its rows or on none. setServices does a range insert
 * into an empty list, and otherwise runs a DiffUtil pass keyed by service name, whose updates are
 * dispatched after the list has been replaced.
 */
package com.draviria.android.managemybooking.adapter.services

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.managemybooking.adapter.services.viewholder.FlightServiceViewHolder
import com.draviria.android.managemybooking.model.ui.ServiceVisual
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemFlightServicesAdapterBinding

class FlightServicesAdapter(private val isStatusDisplayed: Boolean = false)
    : RecyclerView.Adapter<FlightServiceViewHolder>() {

    private val services: ArrayList<ServiceVisual> = ArrayList()

    fun setServices(services: List<ServiceVisual>) {
        if (this.services.isEmpty()) {
            this.services.addAll(services)
            notifyItemRangeInserted(0, this.services.size)
        } else {
            // Runs synchronously against the current list before it is cleared; clearing first
            // would leave the diff comparing against an empty old list.
            val result = DiffUtil.calculateDiff(ServicesDiffCallback(this.services, services))
            this.services.clear()
            this.services.addAll(services)
            result.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount(): Int = services.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlightServiceViewHolder {
        val binding = ItemFlightServicesAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return FlightServiceViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: FlightServiceViewHolder, position: Int) {
        val service = services[position]
        // The same flag set at construction reaches every row, whatever the service.
        viewHolder.bind(service, isStatusDisplayed)
    }

    private class ServicesDiffCallback(oldData: List<ServiceVisual>, newData: List<ServiceVisual>)
        : DiffUtilCallback<ServiceVisual>(oldData, newData) {

        override fun areItemsTheSame(oldItem: ServiceVisual, newItem: ServiceVisual): Boolean =
                oldItem.name == newItem.name

        /**
         * Uses ServiceVisual's own equality, so a change in any compared field rebinds a row whose
         * name is unchanged.
         */
        override fun areContentsTheSame(oldItem: ServiceVisual, newItem: ServiceVisual): Boolean =
                oldItem == newItem
    }
}
