/*
 * Sends booking list analytics by asking ManageMyBookingEventFactory for an event and passing it
 * to BaseEventHelper.sendEvent right away, with no deduplication, so repeated calls record
 * repeated events.
 */
package com.draviria.android.managemybooking.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.evtevia.skypicker.logging.event.model.ManageMyBookingButtonPressed
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.ListScreenType

class ManageMyBookingEventTracker(
    private val factory: ManageMyBookingEventFactory,
    private val eventHelper: BaseEventHelper
) {

    /**
     * min and max may be null and are forwarded unchanged into the event.
     */
    fun onListDisplayed(
        type: ListScreenType,
        bookingIds: ArrayList<Int>,
        min: Int?,
        max: Int?
    ) {
        eventHelper.sendEvent(factory.createManageMyBookingListDisplayed(type, bookingIds, min, max))
    }

    fun onButtonPressed(button: ManageMyBookingButtonPressed.Button, type: ListScreenType) {
        eventHelper.sendEvent(factory.createManageMyBookingButtonPressed(button, type))
    }

}
