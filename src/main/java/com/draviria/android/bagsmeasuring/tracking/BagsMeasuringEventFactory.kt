/*
 * Builds the bag-measuring analytics events, one method per event type. Each method is a direct
 * constructor call that passes its arguments through unchanged. It holds no state, and the tracker
 * uses it to create each event just before sending it.
 */
package com.draviria.android.bagsmeasuring.tracking

import com.evtevia.skypicker.logging.event.model.BagsMeasuringDisplayed
import com.evtevia.skypicker.logging.event.model.BagsMeasuringLeft
import com.evtevia.skypicker.logging.event.model.BagsMeasuringMeasuringSuccessful
import com.evtevia.skypicker.logging.event.model.BagsMeasuringRestartButtonPressed
import com.evtevia.skypicker.logging.event.model.enums.Source

class BagsMeasuringEventFactory {

    /**
     * The abandoned-booking id may be null and is forwarded as it is. No method here substitutes a
     * default.
     */
    fun createBagsMeasuringRestartButtonPressed(bookingAbandonedEventId: Int?) =
            BagsMeasuringRestartButtonPressed(bookingAbandonedEventId)

    fun createBagsMeasuringSuccessful(
            bagdalfResult: BagsMeasuringMeasuringSuccessful.BagdalfResult,
            dimensions: String,
            bookingAbandonedEventId: Int?
    ) = BagsMeasuringMeasuringSuccessful(
            bagdalfResult,
            dimensions,
            bookingAbandonedEventId
    )

    fun createBagsMeasuringDisplayed(source: Source, bookingAbandonedEventId: Int?) =
            BagsMeasuringDisplayed(source, bookingAbandonedEventId)

    fun createBagsMeasuringLeft(bookingAbandonedEventId: Int?) =
            BagsMeasuringLeft(bookingAbandonedEventId)
}
