/*
 * Builds explore-places tracking events: one for the list being displayed at a position, and one
 * for a chosen option that carries its id, place type and position.
 */
package com.draviria.android.managemybooking.tracking

import com.evtevia.skypicker.logging.event.model.ManageMyBookingExplorePlacesListDisplayed
import com.evtevia.skypicker.logging.event.model.ManageMyBookingExplorePlacesListOptionChosen
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.ExplorePlaceType

class ExplorePlacesEventFactory {

    fun createManageMyBookingExplorePlacesListDisplayed(position: Int) = ManageMyBookingExplorePlacesListDisplayed(position)

    fun createManageMyBookingExplorePlacesListOptionChosen(optionId: String, type: ExplorePlaceType, position: Int) = ManageMyBookingExplorePlacesListOptionChosen(optionId, type, position)
}
