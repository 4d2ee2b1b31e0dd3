/*
 * Shows insurance passengers in a RecyclerView, filling each row through data binding. The untyped
 * setData casts its input and passes it to the typed setData, which diffs it against the current
 * rows, refills the held list and then dispatches the updates. Row clicks are reported by adapter
 * position to an optional listener.
 */
package com.evtevia.skypicker.adapter.insurance

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.evtevia.skypicker.adapter.DataBindingAdapter
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemInsurancePassengerAdapterBinding
import com.evtevia.skypicker.model.insurance.view.InsurancePassenger

class InsurancePassengerAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindingAdapter.BindableAdapter<Any?> {

    /**
     * Owned by the adapter and refilled in place by setItems, so getItemCount and onBindViewHolder
     * read the same instance the diff callback was given as old data.
     */
    private val items = ArrayList<InsurancePassenger>()
    var onItemClickListener: OnItemClickListener? = null

    @Suppress("UNCHECKED_CAST")
    override fun setData(data: Any?) {
        setData(data as MutableList<InsurancePassenger>?)
    }

    fun setData(data: MutableList<InsurancePassenger>?) {
        // A null list is ignored and the current rows stay as they are.
        data ?: return
        // The diff is computed against the old rows before setItems replaces them, and the updates
        // are dispatched only after the swap, so RecyclerView reads the new contents when it
        // reacts.
        DiffUtil.calculateDiff(AdapterDataDiffCallback(items, data))
                .also {
                    setItems(data)
                }
                .dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemInsurancePassengerAdapterBinding.inflate(inflater, parent, false)
        return InsurancePassengerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as InsurancePassengerViewHolder).apply {
            bind(item)
            // The listener is read at click time, so it may be set after binding. The reported
            // position is also read at click time.
            itemView.setOnClickListener {
                val current = adapterPosition
                if (current != RecyclerView.NO_POSITION) onItemClickListener?.onClick(current)
            }
        }
    }

    private fun setItems(newItems: MutableList<InsurancePassenger>): MutableList<InsurancePassenger> {
        return items.apply {
            clear()
            addAll(newItems)
        }
    }

    private inner class AdapterDataDiffCallback(oldData: MutableList<InsurancePassenger>,
                                                newData: MutableList<InsurancePassenger>)
        : DiffUtilCallback<InsurancePassenger>(oldData, newData) {

        /**
         * Rows match when equals holds, and a matched pair is rebound only when passengerName
         * differs.
         */
        override fun areItemsTheSame(oldItem: InsurancePassenger, newItem: InsurancePassenger) =
                oldItem == newItem

        override fun areContentsTheSame(oldItem: InsurancePassenger, newItem: InsurancePassenger) =
                oldItem.passengerName == newItem.passengerName
    }

    private class InsurancePassengerViewHolder(binding: ItemInsurancePassengerAdapterBinding) : RecyclerView.ViewHolder(binding.root) {

        private val binding: ItemInsurancePassengerAdapterBinding = binding

        fun bind(insurancePassenger: InsurancePassenger) {
            binding.setInsurancePassenger(insurancePassenger)
            // Applies the binding at once instead of on the next frame, so the row shows this
            // passenger before it is measured.
            binding.executePendingBindings()
        }
    }

    interface OnItemClickListener {
        fun onClick(position: Int)
    }
}
