/*
 * Sends booking seating analytics. Each method has the factory build one event and hands it
 * straight to the event helper, keeping no state between calls.
 */
package com.draviria.android.ancillaries.tracking

import com.draviria.android.ancillaries.model.logic.booking.SeatingInfo
import com.draviria.android.core.helper.BaseEventHelper

class BookingSeatingTracker(
    private val factory: BookingSeatingEventFactory,
    private val eventHelper: BaseEventHelper
) {

  fun onDisplayed() {
    eventHelper.sendEvent(factory.createDisplayed())
  }

  fun onOptionsDisplayed() {
    eventHelper.sendEvent(factory.createOptionsDisplayed())
  }

  fun onAdded(flightId: String, seating: SeatingInfo.Seating) {
    eventHelper.sendEvent(factory.createAdded(flightId, seating))
  }
}
