/*
 * Lists luggage entries in two row layouts: NO_BAGS entries use the no-bags binding and every
 * other type uses the regular luggage binding. Data can come in untyped through the
 * BindableAdapter setData, which casts and passes it to the typed setData. That method diffs the
 * new list against the stored luggageItems, replaces the stored contents and then dispatches the
 * changes. getItemViewType and onCreateViewHolder have to agree on the view type numbers, and
 * onBindViewHolder picks the bind call from the holder's class.
 */
package com.draviria.android.managemybooking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.managemybooking.model.ui.MmbLuggageVisual
import com.evtevia.skypicker.adapter.DataBindingAdapter
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemMmbLuggageAdapterBinding
import com.evtevia.skypicker.databinding.ItemMmbLuggageAdapterNoBagsBinding

import timber.log.Timber

class MmbLuggageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindingAdapter.BindableAdapter<Any?> {

    private val luggageItems: MutableList<MmbLuggageVisual> = mutableListOf()

    /**
     * A non-null value that is not a List fails at the cast with ClassCastException. Because of
     * erasure, a List of another element type passes the cast and fails only when its elements are
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setData(data: Any?) {
        setData(data as List<MmbLuggageVisual>?)
    }

    /**
     * A null list is ignored and the current rows stay. The diff is computed before luggageItems
     * is cleared and refilled, because the callback reads the same mutable list as its old data.
     */
    fun setData(data: List<MmbLuggageVisual>?) {
        Timber.d("setData(): data: %s", data)

        if (data != null) {
            val result = DiffUtil.calculateDiff(AdapterDataDiffCallback(luggageItems, data))
            luggageItems.clear()
            luggageItems.addAll(data)
            result.dispatchUpdatesTo(this)
        }
    }

    /**
     * An item whose type is NO_BAGS gets view type 1, and onCreateViewHolder turns that into the
     * no-bags layout; any other type gets 0 and the regular layout.
     */
    override fun getItemViewType(position: Int) = when (luggageItems[position].type) {
        MmbLuggageVisual.LuggageType.NO_BAGS -> 1
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val binding = ItemMmbLuggageAdapterNoBagsBinding.inflate(inflater, parent, false)
                NoBagsLuggageViewHolder(binding)
            }
            else -> {
                val binding = ItemMmbLuggageAdapterBinding.inflate(inflater, parent, false)
                LuggageViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int = luggageItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LuggageViewHolder -> holder.bind(luggageItems[position])
            is NoBagsLuggageViewHolder -> holder.bind(luggageItems[position])
        }
    }

    class LuggageViewHolder(private val binding: ItemMmbLuggageAdapterBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * executePendingBindings applies the new variable at once, so the row shows this item's
         * values before it is drawn rather than the previous ones on a reused view.
         */
        fun bind(luggage: MmbLuggageVisual) {
            binding.luggage = luggage
            binding.executePendingBindings()
        }
    }

    class NoBagsLuggageViewHolder(private val binding: ItemMmbLuggageAdapterNoBagsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(luggage: MmbLuggageVisual) {
            binding.setLuggage(luggage)
            binding.executePendingBindings()
        }
    }

    private inner class AdapterDataDiffCallback(oldData: List<MmbLuggageVisual>,
                                                newData: List<MmbLuggageVisual>) : DiffUtilCallback<MmbLuggageVisual>(oldData, newData) {

        /**
         * An item's identity is its type plus length, width, height and weight, so a bag whose
         * weight changes counts as a removal and an insert. A change only in description is a
         * content change that rebinds the row in place.
         */
        override fun areItemsTheSame(oldItem: MmbLuggageVisual, newItem: MmbLuggageVisual): Boolean {
            return oldItem.type == newItem.type
                    && oldItem.length == newItem.length
                    && oldItem.width == newItem.width
                    && oldItem.height == newItem.height
                    && oldItem.weight == newItem.weight
        }

        override fun areContentsTheSame(oldItem: MmbLuggageVisual, newItem: MmbLuggageVisual): Boolean {
            return oldItem.description == newItem.description
        }
    }
}
