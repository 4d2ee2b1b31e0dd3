/*
 * Sends explore-places tracking events through the event helper and uses the factory to build
 * them; the two option handlers differ only in the place type they fix, AIRPORT or DESTINATION.
 */
package com.draviria.android.managemybooking.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.ExplorePlaceType

class ExplorePlacesEventTracker(
    private val factory: ExplorePlacesEventFactory,
    private val eventHelper: BaseEventHelper
) {
    /**
     * Reports that the list was displayed; this event carries only the position and no option id.
     */
    fun onDisplayed(position: Int) {
        eventHelper.sendEvent(factory.createManageMyBookingExplorePlacesListDisplayed(position))
    }

    fun onAirportOptionChosen(optionId: String, position: Int) {
        eventHelper.sendEvent(factory.createManageMyBookingExplorePlacesListOptionChosen(optionId, ExplorePlaceType.AIRPORT, position))
    }

    fun onDestinationOptionChosen(optionId: String, position: Int) {
        eventHelper.sendEvent(factory.createManageMyBookingExplorePlacesListOptionChosen(optionId, ExplorePlaceType.DESTINATION, position))
    }
}
