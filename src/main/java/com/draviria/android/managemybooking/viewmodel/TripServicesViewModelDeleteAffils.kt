/*
 * Clears every add-on flag on each flight of the booking, and on each of its routes, inside a
 * Realm transaction, then refreshes the view model.
 */
package com.draviria.android.managemybooking.viewmodel

import io.realm.Realm

internal suspend fun TripServicesViewModel.deleteAffils() {
    // use() closes this Realm instance after the transaction, before refresh runs.
    Realm.getDefaultInstance().use {
        it.executeTransaction {
            // If no booking matches the id, nothing changes, but refresh still runs.
            realmHelper.getBookingById(it, arguments.bookingId)?.run {
                flights?.forEach {
                    it.activities = false
                    it.parking = false
                    it.transferFromAirport = false
                    it.routes.forEach {
                        it.arrivalLounge = false
                        it.carRental = false
                        it.departureLounge = false
                        it.hotel = false
                        it.transferToAirport = false
                    }
                }
            }
        }
    }

    refresh()
}
