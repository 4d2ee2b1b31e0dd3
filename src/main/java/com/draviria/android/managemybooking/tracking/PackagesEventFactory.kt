/*
 * Builds the packages screen events from a booking. The displayed event carries the fare type and
 * service package converted by the tracking extensions. The option chosen events map the booking's
 * current fare type or service package to a single Option. PackagesEventTracker calls these
 * methods and sends the results.
 */
package com.draviria.android.managemybooking.tracking

import com.draviria.android.managemybooking.extension.toFareType
import com.draviria.android.managemybooking.extension.toFareTypeToTrack
import com.draviria.android.managemybooking.extension.toServicePackageToTrack
import com.draviria.android.managemybooking.model.FareType
import com.draviria.android.managemybooking.model.ServicePackage
import com.evtevia.skypicker.logging.event.model.ManageMyBookingPackagesDisplayed
import com.evtevia.skypicker.logging.event.model.ManageMyBookingPackagesOptionChosen
import com.evtevia.skypicker.logging.event.model.ManageMyBookingPackagesOptionChosen.Option
import com.evtevia.skypicker.realm.RBooking

class PackagesEventFactory {

    fun createManageMyBookingPackagesDisplayed(booking: RBooking): ManageMyBookingPackagesDisplayed =
        ManageMyBookingPackagesDisplayed(
            booking.fareType.toFareType().toFareTypeToTrack(),
            booking.servicePackage.toServicePackageToTrack(),
            booking.id
        )

    fun createManageMyBookingPackagesOptionChosenServicePackages(booking: RBooking): ManageMyBookingPackagesOptionChosen {
        // servicePackage is matched directly against the ServicePackage constants: a booking on
        // PLUS yields Option.PLUS, and any value not listed falls through to Option.NONE.
        val option = when (booking.servicePackage) {
            ServicePackage.BASIC -> Option.BASIC
            ServicePackage.PLUS -> Option.PLUS
            ServicePackage.PREMIUM -> Option.PREMIUM
            else -> Option.NONE
        }

        return ManageMyBookingPackagesOptionChosen(option, booking.id)
    }

    fun createManageMyBookingPackagesOptionChosenFareTypesPackages(booking: RBooking): ManageMyBookingPackagesOptionChosen {
        // The raw fareType is first converted with toFareType, so the match runs on FareType
        // values; for instance, FLEXI maps to Option.FLEXI and anything else to Option.NONE.
        val option = when (booking.fareType.toFareType()) {
            FareType.SAVER -> Option.SAVER
            FareType.STANDARD -> Option.STANDARD
            FareType.FLEXI -> Option.FLEXI
            FareType.LEGACY -> Option.LEGACY
            else -> Option.NONE
        }
        return ManageMyBookingPackagesOptionChosen(option, booking.id)
    }
}
