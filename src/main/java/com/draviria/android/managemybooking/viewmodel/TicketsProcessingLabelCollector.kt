/*
 * Uses the same flag-based selection as the tickets label, but emits the processing text resource
 * for each booking, taken from the view model's resources.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.extension.containsBoardingPass
import com.draviria.android.managemybooking.extension.containsETicket
import com.skypicker.main.R
import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.flow.FlowCollector

internal class TicketsProcessingLabelCollector(
    private val collector: FlowCollector<String>,
    private val owner: TicketsProcessingLabelFlow,
) : FlowCollector<RBooking> {

    override suspend fun emit(value: RBooking) {
        collector.emit(owner.model.resources.getString(
            when {
                // Order matters: an e-ticket with a boarding pass picks the combined text and an
                // e-ticket alone picks the tickets text. A booking with no e-ticket gets the
                // boarding passes text whatever its boarding pass flag.
                value.containsETicket && value.containsBoardingPass -> R.string.mobile_boarding_passes_tickets_and_bp_text_processing_tickets_and_bp
                value.containsETicket && !value.containsBoardingPass -> R.string.mobile_boarding_passes_tickets_text_processing_tickets
                else -> R.string.mobile_boarding_passes_boarding_passes_text_processing_boarding_passes
            }
        ))
    }
}
