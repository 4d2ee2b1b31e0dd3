/*
 * Sends timeline display and button-tap events by building each one with TimelineEventFactory and
 * passing it to eventHelper.sendEvent, once per call.
 */
package com.draviria.android.managemybooking.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.managemybooking.model.ui.timeline.TimelineEvent
import com.draviria.android.managemybooking.viewmodel.TimelineViewModel
import com.evtevia.skypicker.model.boardingpasses.TicketType

class TimelineEventTracker(
        private val factory: TimelineEventFactory,
        private val eventHelper: BaseEventHelper
) {

    /**
     * source and bookingId are both taken from the screen arguments, so the caller passes nothing
     * else.
     */
    fun onDisplayed(arguments: TimelineViewModel.Arguments) {
        eventHelper.sendEvent(factory.createTimelineDisplayed(arguments.source, arguments.bookingId))
    }

    /**
     * The two overloads are chosen at compile time by argument type, and each calls the factory
     * overload of the same shape.
     */
    fun onTimelineButtonTapped(actionType: TimelineEvent.ActionType, position: Int) {
        eventHelper.sendEvent(factory.createTimelineButtonTapped(actionType, position))
    }

    fun onTimelineButtonTapped(ticketType: TicketType, position: Int) {
        eventHelper.sendEvent(factory.createTimelineButtonTapped(ticketType, position))
    }
}
