/*
 * Emits a localized label for each booking, resolved from the view model's resources and chosen by
 * the booking's e-ticket and boarding pass flags.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.extension.containsBoardingPass
import com.draviria.android.managemybooking.extension.containsETicket
import com.skypicker.main.R
import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.flow.FlowCollector

internal class TicketsLabelCollector(
    private val collector: FlowCollector<String>,
    private val owner: TicketsLabelFlow,
) : FlowCollector<RBooking> {

    override suspend fun emit(value: RBooking) {
        collector.emit(owner.model.resources.getString(
            when {
                // Checked in order: both flags give the combined label and an e-ticket alone gives
                // the tickets label. Anything else, even neither flag, falls to the boarding
                // passes label.
                value.containsETicket && value.containsBoardingPass -> R.string.mobile_boarding_passes_tickets_and_bp_label_tickets_and_bp
                value.containsETicket && !value.containsBoardingPass -> R.string.mobile_boarding_passes_tickets_label_tickets
                else -> R.string.mobile_boarding_passes_boarding_passes_label_boarding_passes
            }
        ))
    }
}
