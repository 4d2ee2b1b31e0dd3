/*
 * Renders the user's Booking list as trip rows, each a TripViewHolder built from the trip item
 * binding. setBookings diffs each new list against the one held by bookingId and dispatches only
 * the changes to the RecyclerView. Row clicks are not handled here but forwarded to the
 * ManageMyBookingViewModel given at construction.
 */
package com.draviria.android.managemybooking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.managemybooking.adapter.viewholder.TripViewHolder
import com.draviria.android.managemybooking.model.Booking
import com.draviria.android.managemybooking.viewmodel.ManageMyBookingViewModel
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemManageMyBookingAdapterTripBinding

class ManageMyBookingAdapter(private val viewModel: ManageMyBookingViewModel) : RecyclerView.Adapter<TripViewHolder>() {

    private var bookings: List<Booking> = emptyList()

    /**
     * The diff runs against the old bookings before the field is replaced, and the swap comes
     * before dispatch so getItemCount matches the notifications.
     */
    fun setBookings(value: List<Booking>) {
        val result = DiffUtil.calculateDiff(AdapterDataDiffCallback(bookings, value))

        bookings = value
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ItemManageMyBookingAdapterTripBinding.inflate(inflater, parent, false)
        return TripViewHolder(binding)
    }

    /**
     * The click lambda captures the booking bound at this position, so a tap calls onBookingClick
     * with that booking.
     */
    override fun onBindViewHolder(holder: TripViewHolder, pos: Int) {
        val booking = bookings[pos]
        holder.bind(booking)
        holder.setOnContainerClickListener { viewModel.onBookingClick(booking) }
    }

    override fun getItemCount(): Int = bookings.size

    /**
     * bookingId decides whether two entries are one row; Booking's equals decides whether that row
     * needs rebinding.
     */
    private inner class AdapterDataDiffCallback(oldData: List<Booking>,
                                                newData: List<Booking>) : DiffUtilCallback<Booking>(oldData, newData) {

        override fun areItemsTheSame(oldItem: Booking, newItem: Booking): Boolean {
            return oldItem.bookingId == newItem.bookingId
        }

        override fun areContentsTheSame(oldItem: Booking, newItem: Booking): Boolean {
            return oldItem == newItem
        }
    }
}
