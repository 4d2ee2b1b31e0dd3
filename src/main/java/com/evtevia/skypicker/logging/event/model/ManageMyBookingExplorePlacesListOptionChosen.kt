/*
 * Log event for a chosen explore place, with the option as free text and its kind as an enum.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.ExplorePlaceType

class ManageMyBookingExplorePlacesListOptionChosen(val option: String, val type: ExplorePlaceType,
                                                   val bookingId: Int) : BaseLogEvent()
