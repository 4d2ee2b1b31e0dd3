/*
 * Sends packages screen events for a booking, leaving event creation to PackagesEventFactory and
 * sending each result through BaseEventHelper at once.
 */
package com.draviria.android.managemybooking.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.evtevia.skypicker.realm.RBooking

class PackagesEventTracker(
    private val factory: PackagesEventFactory,
    private val eventHelper: BaseEventHelper
) {

    fun onDisplayed(booking: RBooking) {
        eventHelper.sendEvent(factory.createManageMyBookingPackagesDisplayed(booking))
    }

    /**
     * Reports the option that matches the booking's current fare type, not a value chosen by the
     * caller.
     */
    fun onFareTypeClicked(booking: RBooking) {
        eventHelper.sendEvent(factory.createManageMyBookingPackagesOptionChosenFareTypesPackages(booking))
    }

    fun onServicePackageClicked(booking: RBooking) {
        eventHelper.sendEvent(factory.createManageMyBookingPackagesOptionChosenServicePackages(booking))
    }
}
