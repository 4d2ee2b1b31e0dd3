/*
 * Turns clicks on the changes and cancellation options into tracking events: each handler asks the
 * factory for the matching event with the given position and hands it straight to the event
 * helper's sendEvent.
 */
package com.draviria.android.managemybooking.tracking

import com.draviria.android.core.helper.BaseEventHelper

class ChangeAndCancellationEventTracker(
    private val factory: ChangeAndCancellationEventFactory,
    private val eventHelper: BaseEventHelper
) {

    fun onChangeItineraryClicked(position: Int) {
        eventHelper.sendEvent(factory.createManageMyBookingChangesAndCancellationOptionChosenChangeItinerary(position))
    }

    fun onRefundApplicationFormClicked(position: Int) {
        eventHelper.sendEvent(factory.createManageMyBookingChangesAndCancellationOptionChosenRefund(position))
    }

    fun onCancelBookingClicked(position: Int) {
        eventHelper.sendEvent(factory.createManageMyBookingChangesAndCancellationOptionChosenCancellation(position))
    }
}
