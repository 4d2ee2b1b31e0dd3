/*
 * Maps one IBooking into a non-null BookingDetail, so implementations must either return a value
 * or throw.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.db.mapper

import com.draviria.android.feature.mmb.bookingdetail.api.model.BookingDetail
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking

interface IBookingMapper {

    fun from(source: IBooking): BookingDetail
}
