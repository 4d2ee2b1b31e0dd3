/*
 * Shows DestinationVisual rows in a RecyclerView, each inflated from a data-binding layout and
 * bound with a ResourcesHelper and a click callback. setDestinations maintains the backing list.
 * When the list is empty it does a plain range insert; otherwise it runs a DiffUtil pass that
 * matches rows by name. onBindViewHolder then reads the list by position. Clicks go to
 * onDestinationClickListener, which is read at click time, so it can be assigned after rows are
 * bound.
 */
package com.draviria.android.managemybooking.adapter.services

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.adapter.services.viewholder.DestinationViewHolder
import com.draviria.android.managemybooking.model.ui.DestinationVisual
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemDestinationsAdapterBinding

class DestinationsAdapter(private val resources: ResourcesHelper)
    : RecyclerView.Adapter<DestinationViewHolder>() {

    private var destinations: ArrayList<DestinationVisual> = ArrayList()

    fun setDestinations(destinations: List<DestinationVisual>) {
        // An empty list skips diffing entirely; for example, 3 incoming items give
        // notifyItemRangeInserted(0, 3).
        if (this.destinations.isEmpty()) {
            this.destinations.addAll(destinations)
            notifyItemRangeInserted(0, this.destinations.size)
        } else {
            // The diff must be computed before the clear, because the callback reads its old data
            // from this same list. calculateDiff runs synchronously, so the diff is complete
            // before the list changes.
            val result = DiffUtil.calculateDiff(AdapterDataDiffCallback(this.destinations, destinations))
            this.destinations.clear()
            this.destinations.addAll(destinations)
            result.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount(): Int = destinations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DestinationViewHolder {
        val binding = ItemDestinationsAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return DestinationViewHolder(binding)
    }

    var onDestinationClickListener: ((DestinationVisual) -> Unit)? = null

    override fun onBindViewHolder(viewHolder: DestinationViewHolder,
                                  position: Int) {

        val destination = destinations[position]
        // The listener is looked up when clicked, not when bound, so later changes to
        // onDestinationClickListener apply to rows already on screen.
        viewHolder.bind(resources, destination, View.OnClickListener {
            onDestinationClickListener?.invoke(destination)
        })
    }

    private class AdapterDataDiffCallback(oldData: List<DestinationVisual>, newData: List<DestinationVisual>)
        : DiffUtilCallback<DestinationVisual>(oldData, newData) {

        /**
         * Rows count as the same item when their names match. Full equality then decides whether a
         * matched row is rebound.
         */
        override fun areItemsTheSame(oldItem: DestinationVisual, newItem: DestinationVisual): Boolean =
                oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: DestinationVisual, newItem: DestinationVisual): Boolean =
                oldItem == newItem
    }
}
