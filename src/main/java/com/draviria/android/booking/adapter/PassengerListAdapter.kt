/*
 * Shows passenger summaries in a RecyclerView, each row bound to the shared PassengerListViewModel
 * and one passenger visual. onChangePassengerList numbers and flags the incoming visuals, then
 * swaps them in and redraws only when they differ from the current list.
 */
package com.draviria.android.booking.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisual
import com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist.PassengerListViewModel
import com.evtevia.skypicker.databinding.ItemBookingPassengerSummaryBinding
import com.evtevia.skypicker.extension.inflater

internal class PassengerListAdapter(private val passengerListViewModel: PassengerListViewModel)
    : RecyclerView.Adapter<PassengerListAdapter.PassengerViewHolder>()
{
    private var items: List<BookingPassengerSummaryVisual> = emptyList()

    fun onChangePassengerList(passengers: List<BookingPassengerSummaryVisual>) {
        // An empty update is ignored, so the rows already on screen stay.
        if (passengers.isEmpty()) return

        val list = passengers
            .mapIndexed { index: Int, visual: BookingPassengerSummaryVisual ->
                visual.position = index
                // Sets fields on the caller's own objects; the remove icon is shown only with two
                // or more passengers, so a list of one gets false.
                visual.isRemoveIconVisible = passengers.size > 1
                visual
            }

        // Compared element by element with equals; an equal list causes no redraw.
        if (items != list) {
            items = list
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerViewHolder {
        val binding = ItemBookingPassengerSummaryBinding.inflate(parent.inflater, parent, false)
        return PassengerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PassengerViewHolder, position: Int) {
        holder.binding.viewModel = passengerListViewModel
        holder.binding.passenger = items[position]
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].id.toLong()

    /**
     * Each position is its own view type, so a row's holder is never reused at another position:
     * three passengers give types 0, 1 and 2.
     */
    override fun getItemViewType(position: Int) = position

    class PassengerViewHolder(val binding: ItemBookingPassengerSummaryBinding)
        : RecyclerView.ViewHolder(binding.root)
}
