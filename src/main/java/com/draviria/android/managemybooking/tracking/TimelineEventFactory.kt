/*
 * Builds timeline analytics events. Display events carry source and bookingId unchanged. A button
 * tap, whether described by a ticket type or by a timeline action type, is reduced to one
 * TimelineButtonTapped holding the mapped type's value and the tapped position.
 */
package com.draviria.android.managemybooking.tracking

import com.draviria.android.extension.toTicketType
import com.draviria.android.managemybooking.model.ui.timeline.TimelineEvent
import com.evtevia.skypicker.logging.event.model.TimelineButtonTapped
import com.evtevia.skypicker.logging.event.model.TimelineDisplayed
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.boardingpasses.TicketType

class TimelineEventFactory {

    fun createTimelineDisplayed(source: Source, bookingId: Int): TimelineDisplayed {
        return TimelineDisplayed(source, bookingId)
    }

    /**
     * Ticket-type taps go through toTicketType() and action taps through toActionType(). Both
     * overloads store only .value, so they produce the same event class and differ only in where
     * that value comes from.
     */
    fun createTimelineButtonTapped(ticketType: TicketType, position: Int): TimelineButtonTapped {
        return TimelineButtonTapped(ticketType.toTicketType().value, position)
    }

    fun createTimelineButtonTapped(actionType: TimelineEvent.ActionType, position: Int): TimelineButtonTapped {
        return TimelineButtonTapped(actionType.toActionType().value, position)
    }

    /**
     * The when has no else branch, so it must list every TimelineEvent.ActionType. Adding a
     * constant there stops this file compiling until a branch is added here. Each branch maps a
     * constant to the same-named one, e.g. EXPLORE_AIRPORT to
     * TimelineButtonTapped.ActionType.EXPLORE_AIRPORT.
     */
    private fun TimelineEvent.ActionType.toActionType(): TimelineButtonTapped.ActionType {
        return when (this) {
            TimelineEvent.ActionType.NONE -> TimelineButtonTapped.ActionType.NONE
            TimelineEvent.ActionType.DOWNLOAD_E_TICKET -> TimelineButtonTapped.ActionType.DOWNLOAD_E_TICKET
            TimelineEvent.ActionType.DOWNLOAD_BOARDING_PASS -> TimelineButtonTapped.ActionType.DOWNLOAD_BOARDING_PASS
            TimelineEvent.ActionType.DOWNLOAD_TRANSFER_TICKET -> TimelineButtonTapped.ActionType.DOWNLOAD_TRANSFER_TICKET
            TimelineEvent.ActionType.DOWNLOAD_RECEIPT -> TimelineButtonTapped.ActionType.DOWNLOAD_RECEIPT
            TimelineEvent.ActionType.EXPLORE_AIRPORT -> TimelineButtonTapped.ActionType.EXPLORE_AIRPORT
            TimelineEvent.ActionType.FILL_IN_PASSPORT -> TimelineButtonTapped.ActionType.FILL_IN_PASSPORT
        }
    }
}
