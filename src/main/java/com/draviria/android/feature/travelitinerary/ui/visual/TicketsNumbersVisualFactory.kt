/*
 * Turns a segment's ticket-number state into the visual for its ticket-numbers action. Each state
 * sets text, colour, clickability and visibility together. Colours are resolved now through
 * ResourcesHelper, while text is returned as a StringValue that wraps a resource id.
 */
package com.draviria.android.feature.travelitinerary.ui.visual

import com.draviria.android.feature.travelitinerary.domain.TravelSegment
import com.draviria.android.feature.travelitinerary.ui.R
import com.draviria.android.orbit.R.color
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.StringValue

class TicketsNumbersVisualFactory(private val resources: ResourcesHelper) {

    /**
     * The when is an expression over TicketsNumbersState, so every state must map to a visual.
     */
    fun create(segment: TravelSegment) =
        when (segment.ticketsNumbersState) {
            // This is the only clickable state, drawn in the product colour with the show-action
            // text.
            TravelSegment.TicketsNumbersState.AVAILABLE ->
                TicketsNumbersVisual(
                    actionText = StringValue.SimpleString(
                        R.string.mobile_mmb_my_bookings_booking_details_ticket_numbers_action_show
                    ),
                    actionTextColor = resources.getColor(color.orbit_product_normal),
                    isClickable = true,
                    isVisible = true
                )
            // Shown but not clickable, using secondary text colour and the unavailable text.
            TravelSegment.TicketsNumbersState.UNAVAILABLE ->
                TicketsNumbersVisual(
                    actionText = StringValue.SimpleString(
                        R.string.mobile_mmb_my_bookings_booking_details_ticket_numbers_action_unavailable
                    ),
                    actionTextColor = resources.getColor(color.orbit_text_secondary),
                    isClickable = false,
                    isVisible = true
                )
            // Hidden via isVisible false; the text and colour copy UNAVAILABLE but are never
            // shown.
            TravelSegment.TicketsNumbersState.DO_NOT_DISPLAY ->
                TicketsNumbersVisual(
                    actionText = StringValue.SimpleString(
                        R.string.mobile_mmb_my_bookings_booking_details_ticket_numbers_action_unavailable
                    ),
                    actionTextColor = resources.getColor(color.orbit_text_secondary),
                    isClickable = false,
                    isVisible = false
                )
        }
}
