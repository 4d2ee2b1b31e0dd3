/*
 * Holds one passenger row whose layout is driven by data binding. bind pushes a
 * PassengerDetailVisual into the binding and flushes it at once, while the other setters fill
 * separate binding variables or attach click callbacks that report a row index supplied by the
 * caller.
 */
package com.draviria.android.managemybooking.adapter.passengers.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.managemybooking.model.ui.PassengerDetailVisual
import com.evtevia.skypicker.databinding.ItemPassengerDetailsAdapterBinding

class PassengerDetailViewHolder(
        private val binding: ItemPassengerDetailsAdapterBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(passenger: PassengerDetailVisual) {
        binding.setPassenger(passenger)
        // Flushes the binding now, so a recycled holder shows the new passenger immediately
        // instead of after the next frame.
        binding.executePendingBindings()
    }

    /**
     * The index is captured when the listener is attached, so callers must set it again whenever
     * the row's position changes.
     */
    fun setOnEditInfoClickListener(index: Int, listener: (Int) -> Unit) {
        binding.editInfoButton.setOnClickListener { listener.invoke(index) }
    }

    fun setOnSelfTransferLinkClickListener(function: () -> Unit) {
        binding.selfTransfer.onLinkClickListener = function
    }

    fun setSingleRecheck(value: Boolean) {
        binding.setHasSingleRecheck(value)
    }

    fun setEditInfoEnabled(value: Boolean) {
        binding.setEditInfoEnabled(value)
    }

    fun setManageBagsButtonVisible(value: Boolean) {
        binding.setIsManageBagsButtonVisible(value)
    }

    fun setOnManageButtonClickListener(index: Int, listener: (Int) -> Unit) {
        binding.manageButton.setOnClickListener { listener.invoke(index) }
    }
}
