/*
 * Binds a booking into its row layout and flushes the bindings at once. The item container's click
 * listener is attached separately through setOnContainerClickListener, so the caller decides when
 * it is set.
 */
package com.draviria.android.managemybooking.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.managemybooking.model.Booking
import com.evtevia.skypicker.databinding.ItemManageMyBookingAdapterTripBinding

class TripViewHolder(private val binding: ItemManageMyBookingAdapterTripBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(booking: Booking) {
        binding.setBooking(booking)
        binding.executePendingBindings()
    }

    fun setOnContainerClickListener(onClickListener: (View) -> Unit) {
        binding.itemContainer.setOnClickListener(onClickListener)
    }
}
