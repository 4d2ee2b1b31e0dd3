/*
 * Reports bag-measuring screen events. Each on-method asks the factory for the matching event and
 * hands it straight to the event helper for sending. The tracker keeps no state of its own, so
 * calls can come in any order, and each call produces exactly one send.
 */
package com.draviria.android.bagsmeasuring.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.evtevia.skypicker.logging.event.model.BagsMeasuringMeasuringSuccessful
import com.evtevia.skypicker.logging.event.model.enums.Source

class BagsMeasuringEventTracker(private val factory: BagsMeasuringEventFactory, private val eventHelper: BaseEventHelper) {

    /**
     * Only this method defaults the abandoned-booking id to null. The others require callers to
     * pass it, even when it is null.
     */
    fun onDisplayed(source: Source, bookingAbandonedEventId: Int? = null) {
        eventHelper.sendEvent(factory.createBagsMeasuringDisplayed(source, bookingAbandonedEventId))
    }

    fun onRestartButtonPressed(bookingAbandonedEventId: Int?) {
        eventHelper.sendEvent(factory.createBagsMeasuringRestartButtonPressed(bookingAbandonedEventId))
    }

    fun onSuccessful(
            bagdalfResult: BagsMeasuringMeasuringSuccessful.BagdalfResult,
            dimensions: String,
            bookingAbandonedEventId: Int?
    ) {
        eventHelper.sendEvent(factory.createBagsMeasuringSuccessful(bagdalfResult, dimensions, bookingAbandonedEventId))
    }

    fun onLeft(bookingAbandonedEventId: Int?) {
        eventHelper.sendEvent(factory.createBagsMeasuringLeft(bookingAbandonedEventId))
    }
}
