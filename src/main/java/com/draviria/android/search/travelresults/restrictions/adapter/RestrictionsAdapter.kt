/*
 * Shows restriction items in a RecyclerView, one data-bound row per item. setItems diffs the
 * current list against the new one, swaps the backing list, then sends only the changed positions
 * to the RecyclerView. ItemDiffCallback treats rows with the same country name as the same row and
 * compares their contents by data-class equality.
 */
package com.draviria.android.search.travelresults.restrictions.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsVisual
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemTravelDetailRestrictionsBinding
import com.evtevia.skypicker.extension.inflater

class RestrictionsAdapter : RecyclerView.Adapter<RestrictionsAdapter.ItemViewHolder>() {

    private var items = emptyList<RestrictionsVisual.Item>()

    fun setItems(value: List<RestrictionsVisual.Item>) =
        DiffUtil.calculateDiff(ItemDiffCallback(items, value)).run {
            // The list must be replaced before dispatching, because the dispatched notifications
            // make the RecyclerView read getItemCount and onBindViewHolder, which use items.
            this@RestrictionsAdapter.items = value
            dispatchUpdatesTo(this@RestrictionsAdapter)
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemTravelDetailRestrictionsBinding
            .inflate(parent.inflater, parent, false)
            .let(::ItemViewHolder)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.apply {
            visual = items[position]
            // Applies the binding now, so the row shows the new item before it is measured rather
            // than on a later frame.
            executePendingBindings()
        }
    }

    class ItemViewHolder(val binding: ItemTravelDetailRestrictionsBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ItemDiffCallback(
        oldData: List<RestrictionsVisual.Item>,
        newData: List<RestrictionsVisual.Item>
    ) : DiffUtilCallback<RestrictionsVisual.Item>(oldData, newData) {

        override fun areItemsTheSame(
            oldItem: RestrictionsVisual.Item,
            newItem: RestrictionsVisual.Item
        ) = oldItem.countryName == newItem.countryName

        override fun areContentsTheSame(
            oldItem: RestrictionsVisual.Item,
            newItem: RestrictionsVisual.Item
        ) = oldItem == newItem
    }
}
