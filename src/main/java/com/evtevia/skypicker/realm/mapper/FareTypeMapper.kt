/*
 * Maps booking-detail fare type responses to an IBooking.FareType by reading the ticket string of
 * the first active response.
 */
package com.evtevia.skypicker.realm.mapper

import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.FareTypeResponse
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking

import timber.log.Timber

class FareTypeMapper {
    /**
     * NONE comes back for a null list, no active entry, a null ticket or an unknown ticket;
     * matching is case-sensitive, so "Saver" is logged and gives NONE, and later active entries
     * are never read.
     */
    fun from(fareTypes: List<FareTypeResponse>?): IBooking.FareType =
        fareTypes?.firstOrNull(FareTypeResponse::isActive)?.let { fareTypeResponse ->
            fareTypeResponse.ticket?.let { ticket ->
                when (ticket) {
                    "standard" -> IBooking.FareType.STANDARD
                    "saver" -> IBooking.FareType.SAVER
                    "flexi" -> IBooking.FareType.FLEXI
                    "legacy" -> IBooking.FareType.LEGACY
                    else -> {
                        Timber.e("createBookingWithDetail(): invalid fareType ${fareTypeResponse.ticket}")
                        IBooking.FareType.NONE
                    }
                }
            } ?: IBooking.FareType.NONE
        } ?: IBooking.FareType.NONE
}
