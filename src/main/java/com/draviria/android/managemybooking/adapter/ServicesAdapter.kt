/*
 * Lists booking services, with a status flag fixed at construction and applied to every row. The
 * first fill of the empty list is a range insert; later fills diff the held ArrayList against the
 * new one, matching services by name and rebinding those that are not equal.
 */
package com.draviria.android.managemybooking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.managemybooking.adapter.viewholder.ServiceViewHolder
import com.draviria.android.managemybooking.model.ui.ServiceVisual
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemServicesAdapterBinding

class ServicesAdapter(
        private val isStatusDisplayed: Boolean = false
) : RecyclerView.Adapter<ServiceViewHolder>() {

    /**
     * Owned by the adapter and refilled in place; callers' lists are copied in, not stored.
     */
    private val services: ArrayList<ServiceVisual> = arrayListOf()

    fun setServices(value: ArrayList<ServiceVisual>) {
        if (services.isEmpty()) {
            services.addAll(value)
            notifyItemRangeInserted(0, services.size)
        } else {
            // The diff must run before clear() because the callback reads this same list.
            val result = DiffUtil.calculateDiff(ServicesDiffCallback(services, value))
            services.clear()
            services.addAll(value)
            result.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount(): Int {
        return services.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val binding: ItemServicesAdapterBinding = ItemServicesAdapterBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return ServiceViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ServiceViewHolder, position: Int) {
        viewHolder.bind(services[position], isStatusDisplayed)
    }

    private class ServicesDiffCallback(
            oldData: List<ServiceVisual>,
            newData: List<ServiceVisual>
    ) : DiffUtilCallback<ServiceVisual>(oldData, newData) {

        override fun areItemsTheSame(oldItem: ServiceVisual, newItem: ServiceVisual): Boolean {
            // Name is the identity key, so two services with the same name are treated as one item
            // by the diff.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
                oldItem: ServiceVisual,
                newItem: ServiceVisual
        ): Boolean {
            return oldItem == newItem
        }

    }

}
