/*
 * Shows a list of luggage in a RecyclerView using two row layouts, one for "no bags" entries and
 * one for every other luggage type. setData diffs the incoming list against the held copy,
 * replaces the held copy, then dispatches the changes. getItemViewType chooses the layout,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the item at that
 * position to whichever holder was created.
 */
package com.draviria.android.managemybooking.adapter.passengers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.managemybooking.model.passengers.Luggage
import com.evtevia.skypicker.adapter.DataBindingAdapter
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemBaggageListAdapterBinding
import com.evtevia.skypicker.databinding.ItemBaggageListAdapterNoBagsBinding
import timber.log.Timber

class LuggageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindingAdapter.BindableAdapter<List<Luggage>> {

    private val luggageItems: MutableList<Luggage> = ArrayList()

    /**
     * A null list is ignored, so the rows already shown stay as they are.
     */
    override fun setData(data: List<Luggage>?) {
        Timber.d("setData(): data: %s", data)

        if (data == null) {
            return
        }

        // The diff runs while luggageItems still holds the old rows. The list is passed in
        // directly, so clearing it first would diff against an empty list.
        val result = DiffUtil.calculateDiff(AdapterDataDiffCallback(luggageItems, data))

        luggageItems.clear()
        luggageItems.addAll(data)

        // Updates are dispatched only after the list holds the new rows, so getItemCount and
        // binding match the new data while the changes are applied.
        result.dispatchUpdatesTo(this)
    }

    // View type 1 is the "no bags" row, 0 is a regular luggage row
    override fun getItemViewType(position: Int): Int {
        return when (luggageItems[position].type) {
            Luggage.LuggageType.NO_BAGS -> 1

            else -> 0
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        // Any view type other than 1 gets the regular layout, matching the 0 returned for every
        // non-NO_BAGS type.
        when (viewType) {
            1 -> {
                val binding = ItemBaggageListAdapterNoBagsBinding.inflate(
                        LayoutInflater.from(viewGroup.context), viewGroup, false)
                viewHolder = NoBagsLuggageViewHolder(binding)
            }

            else -> {
                val binding = ItemBaggageListAdapterBinding.inflate(
                        LayoutInflater.from(viewGroup.context), viewGroup, false)
                viewHolder = LuggageViewHolder(binding)
            }
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        return luggageItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LuggageViewHolder -> holder.bind(luggageItems[position])

            is NoBagsLuggageViewHolder -> holder.bind(luggageItems[position])
        }
    }

    private inner class AdapterDataDiffCallback(
            oldData: List<Luggage>,
            newData: List<Luggage>
    ) : DiffUtilCallback<Luggage>(oldData, newData) {

        /**
         * Two entries count as the same bag only if type, all three dimensions and weight match. A
         * bag whose weight changes from 20 to 23 is therefore a removal plus an insertion, not an
         * in-place change.
         */
        override fun areItemsTheSame(oldItem: Luggage, newItem: Luggage): Boolean {
            return oldItem.type == newItem.type
                    && oldItem.length == newItem.length
                    && oldItem.width == newItem.width
                    && oldItem.height == newItem.height
                    && oldItem.weight == newItem.weight
        }

        /**
         * Once the bag matches, its row is redrawn only if its description differs.
         */
        override fun areContentsTheSame(oldItem: Luggage, newItem: Luggage): Boolean {
            return oldItem.description == newItem.description
        }
    }

    class LuggageViewHolder(
            private val binding: ItemBaggageListAdapterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(luggage: Luggage) {
            // executePendingBindings applies the new values at once, so the row shows them before
            // it is laid out.
            binding.setLuggage(luggage)
            binding.executePendingBindings()
        }
    }

    class NoBagsLuggageViewHolder(
            private val binding: ItemBaggageListAdapterNoBagsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(luggage: Luggage) {
            binding.setLuggage(luggage)
            binding.executePendingBindings()
        }
    }
}
