/*
 * Binds a ticket overview row: the layout takes the ticket model, while the carrier icon is set in
 * code, with a placeholder chosen by carrier type and an image URL built from the carrier code.
 * The click listener is attached separately from bind, so it is not reset on each bind.
 */
package com.draviria.android.managemybooking.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.managemybooking.model.checkin.ui.TicketOverview
import com.draviria.android.search.travelform.viewmodel.CarrierType
import com.draviria.android.utils.formatAirlineImageUrl
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ItemTicketsOverviewAdapterBinding

class TicketsOverviewViewHolder(
    private val binding: ItemTicketsOverviewAdapterBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(ticket: TicketOverview) {
        binding.setTicket(ticket)
        setCarrierIcon(ticket)
        binding.executePendingBindings()
    }

    fun setOnItemClickListener(onClickListener: (View) -> Unit) {
        binding.ticketItemContainer.setOnClickListener(onClickListener)
    }

    private fun setCarrierIcon(ticket: TicketOverview) {
        // Bus and train get their own placeholders; any other carrier type, flights included,
        // falls back to the airplane icon.
        val iconRes = when (ticket.carrierType) {
            CarrierType.BUS -> {
                R.drawable.orbit_icon_bus_medium_secondary
            }
            CarrierType.TRAIN -> {
                R.drawable.orbit_icon_train_medium_secondary
            }
            else -> {
                R.drawable.orbit_icon_airplane_up_medium_secondary
            }
        }

        binding.carrierImageView.setPlaceholderResource(iconRes)
        binding.carrierImageView.setImageUrl(formatAirlineImageUrl(ticket.carrierCode))
    }
}
