/*
 * Exposes the engine's downloadBookingDetails as a function object by delegating to its bound
 * method reference.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.Single

private class DownloadBookingDetailsRef(private val engine: BookingEngine):
    (List<RBooking>) -> Single<List<RBooking>> by engine::downloadBookingDetails
