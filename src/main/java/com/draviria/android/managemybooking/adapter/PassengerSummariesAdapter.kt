/*
 * Shows passenger summaries and forwards a tapped passenger to an optional listener. Assigning
 * passengers diffs the old list against the new one with DiffUtil, stores copies of the new items,
 * then dispatches the changes so rows update individually.
 */
package com.draviria.android.managemybooking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.managemybooking.model.ui.PassengerSummaryVisual
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemPassengerSummariesAdapterBinding

class PassengerSummariesAdapter : RecyclerView.Adapter<PassengerSummariesAdapter.ViewHolder>() {

    interface OnClickListener {

        fun onClick(passenger: PassengerSummaryVisual)

    }

    /**
     * Items are matched by id and rebound when not equal; the stored list is a new list of copies,
     * not the caller's list object.
     */
    var passengers: List<PassengerSummaryVisual> = emptyList()
        set(value) {
            // The diff must read the old field before it is replaced and be dispatched after, so
            // getItemCount already reports the new size when updates are applied.
            val result = DiffUtil.calculateDiff(AdapterDataDiffCallback(field, value))
            field = value.map { it.copy() }
            result.dispatchUpdatesTo(this)
        }

    var onClickListener: OnClickListener? = null

    override fun getItemCount(): Int {
        return passengers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemPassengerSummariesAdapterBinding = ItemPassengerSummariesAdapterBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(passengers[position], View.OnClickListener {
            // Reading the position at tap time keeps clicks right after moves; NO_POSITION, as for
            // a row being removed, drops the tap.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                onClickListener?.onClick(passengers[current])
            }
        })
    }

    private inner class AdapterDataDiffCallback(
            oldData: List<PassengerSummaryVisual>,
            newData: List<PassengerSummaryVisual>
    ) : DiffUtilCallback<PassengerSummaryVisual>(oldData, newData) {

        override fun areItemsTheSame(
                oldItem: PassengerSummaryVisual,
                newItem: PassengerSummaryVisual
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
                oldItem: PassengerSummaryVisual,
                newItem: PassengerSummaryVisual
        ): Boolean {
            return oldItem == newItem
        }

    }

    class ViewHolder(
            private val binding: ItemPassengerSummariesAdapterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(passenger: PassengerSummaryVisual, listener: View.OnClickListener) {
            binding.setPassenger(passenger)
            binding.containerOverlay.setOnClickListener(listener)
            // Applies the binding now rather than on the next frame, so the row shows the new
            // passenger at once.
            binding.executePendingBindings()
        }

    }

}
