/*
 * Lists summary passenger visuals in a RecyclerView, replacing the whole backing list and
 * rebinding every row on each setPassengers call.
 */
package com.draviria.android.booking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.booking.model.ui.steps.summary.SummaryPassengerVisual
import com.evtevia.skypicker.databinding.ItemBookingStepSummaryPassengersBinding

/**
 * A list passed in here is the same one setPassengers clears and refills, so the caller's list
 * changes along with the adapter.
 */
internal class SummaryPassengersAdapter(
    private val items: MutableList<SummaryPassengerVisual> = arrayListOf()
) : RecyclerView.Adapter<SummaryPassengersAdapter.ViewHolder>() {

    fun setPassengers(passengerVisuals: List<SummaryPassengerVisual>) {
        items.apply {
            clear()
            addAll(passengerVisuals)
        }

        // No diffing is done; every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBookingStepSummaryPassengersBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With no executePendingBindings call, the row's views update at the next frame rather
        // than at once.
        holder.binding.setVisual(items[position])
    }

    class ViewHolder(
        val binding: ItemBookingStepSummaryPassengersBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
