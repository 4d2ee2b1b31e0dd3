/*
 * Builds the analytics event objects for the booking seating step. The added event turns the
 * chosen option into a fixed label and splits the price into base and service values, each sent as
 * a string.
 */
package com.draviria.android.ancillaries.tracking

import com.draviria.android.ancillaries.model.logic.booking.SeatingInfo
import com.draviria.android.ancillaries.model.logic.booking.SelectedSeating
import com.draviria.android.treasury.model.logic.Price
import com.evtevia.skypicker.logging.event.model.BookingSeatingAdded
import com.evtevia.skypicker.logging.event.model.BookingSeatingDisplayed
import com.evtevia.skypicker.logging.event.model.BookingSeatingOptionsDisplayed

class BookingSeatingEventFactory {

  fun createDisplayed() = BookingSeatingDisplayed()

  /**
   * This event always reports the quick option as shown and the seat map as not shown.
   */
  fun createOptionsDisplayed() = BookingSeatingOptionsDisplayed(
      quickOption = true,
      seatMap = false
  )

  fun createAdded(flightId: String, seating: SeatingInfo.Seating) = BookingSeatingAdded(
      flightId = flightId,
      quickOption = getQuickOption(seating.option),
      basePrice = getBasePrice(seating.price),
      serviceFee = getServiceFee(seating.price)
  )

  fun serializeOptions(seatingList: List<SelectedSeating.Seating>): String {
    // joinToString uses its default ", " separator, so [WINDOW, AISLE] gives "Window, Aisle" and
    // an empty list gives "".
    return seatingList.joinToString { getQuickOption(it.option) }
  }

  fun getQuickOption(option: SeatingInfo.Option): String {
    // The when covers every Option value without an else branch, so adding an enum constant forces
    // a new label here.
    return when (option) {
      SeatingInfo.Option.AUTOMATIC -> "Automatic"
      SeatingInfo.Option.WINDOW -> "Window"
      SeatingInfo.Option.AISLE -> "Aisle"
      SeatingInfo.Option.EXTRA_LEG_ROOM -> "Extra legroom"
      SeatingInfo.Option.SIT_TOGETHER -> "Together"
    }
  }

  private fun getBasePrice(price: Price) = price.compound.base.value.toString()

  private fun getServiceFee(price: Price) = price.compound.service.value.toString()
}
