/*
 * Assembles the full BookingDetail from one booking record. It delegates the common part, the
 * extended part and the check-ins to separate mappers, and exposes them to callers only through
 * the IBookingMapper from method.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended

import com.draviria.android.feature.mmb.bookingdetail.api.db.mapper.IBookingMapper
import com.draviria.android.feature.mmb.bookingdetail.api.model.BookingDetail
import com.draviria.android.feature.mmb.bookingdetail.api.model.checkin.CheckIn
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.common.BookingCommonMapper
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking
import com.draviria.android.feature.realm.api.domain.deprecated.IRoute

internal class BookingDetailMapper(
    private val bookingCommonMapper: BookingCommonMapper,
    private val checkInMapper: CheckInMapper,
    private val bookingExtendedMapper: BookingExtendedMapper,
) : IBookingMapper {

    override fun from(source: IBooking): BookingDetail =
        BookingDetail(
            common = bookingCommonMapper.from(source),
            extended = bookingExtendedMapper.from(source),
            checkIns = mapCheckInSegments(source),
        )

    /**
     * Flattens every route of every flight, in flight order and then route order, skipping null
     * flights and null routes. Routes with no check-in data are dropped, because CheckInMapper
     * returns null for a null check-in.
     */
    private fun mapCheckInSegments(booking: IBooking): List<CheckIn> {
        val routes = ArrayList<IRoute>()
        booking.flightsList.orEmpty().filterNotNull().forEach { flight ->
            routes.addAll(flight.routesList.orEmpty().filterNotNull())
        }

        return routes.mapNotNull { route -> checkInMapper.from(route.checkIn) }
    }
}
