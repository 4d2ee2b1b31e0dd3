/*
 * Shows ticket overviews and sends the tapped row's position to the detail view model, which the
 * adapter holds for its lifetime. setTickets diffs the old list against the new one by id and
 * equality, stores copies of the new items, then dispatches the changes.
 */
package com.draviria.android.managemybooking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.managemybooking.adapter.viewholder.TicketsOverviewViewHolder
import com.draviria.android.managemybooking.model.checkin.ui.TicketOverview
import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemTicketsOverviewAdapterBinding

class TicketsOverviewAdapter(
        private val viewModel: ManageMyBookingDetailViewModel
) : RecyclerView.Adapter<TicketsOverviewViewHolder>() {

    private var tickets: List<TicketOverview> = emptyList()

    fun setTickets(value: List<TicketOverview>) {
        // Diffing against the current list before assigning, and dispatching after, keeps
        // getItemCount in step with the updates RecyclerView receives.
        val result = DiffUtil.calculateDiff(AdapterDataDiffCallback(tickets, value))
        // Copies each item into a new list, so the stored list is not the caller's list object.
        tickets = value.map { it.copy() }
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketsOverviewViewHolder {
        val binding: ItemTicketsOverviewAdapterBinding = ItemTicketsOverviewAdapterBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return TicketsOverviewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TicketsOverviewViewHolder, position: Int) {
        holder.bind(tickets[position])
        holder.setOnItemClickListener {
            // The index is read at tap time, so after moves it still matches the tickets list;
            // taps on a holder at NO_POSITION, such as one being removed, are dropped.
            val index = holder.adapterPosition
            if (index != RecyclerView.NO_POSITION) viewModel.onTicketClick(index)
        }
    }

    override fun getItemCount(): Int {
        return tickets.size
    }

    private inner class AdapterDataDiffCallback(
            oldData: List<TicketOverview>,
            newData: List<TicketOverview>
    ) : DiffUtilCallback<TicketOverview>(oldData, newData) {

        override fun areItemsTheSame(oldItem: TicketOverview, newItem: TicketOverview): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: TicketOverview, newItem: TicketOverview): Boolean {
            return oldItem == newItem
        }

    }

}
