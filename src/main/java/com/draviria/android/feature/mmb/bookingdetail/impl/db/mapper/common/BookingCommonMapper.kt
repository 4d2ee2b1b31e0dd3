/*
 * Builds the shared BookingCommon part of a booking by passing the same IBooking to the itinerary,
 * description and passenger mappers.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.common

import com.draviria.android.feature.mmb.bookingdetail.api.db.mapper.IBookingCommonMapper
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.BookingCommon
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking

internal class BookingCommonMapper(
    private val itineraryMapper: ItineraryMapper,
    private val descriptionMapper: DescriptionMapper,
    private val passengerMapper: PassengerMapper
) : IBookingCommonMapper {

    fun from(source: IBooking) =
        BookingCommon(
            id = source.id,
            authToken = (source.authToken ?: ""),
            itinerary = itineraryMapper.from(source),
            description = descriptionMapper.from(source),
            passengers = passengerMapper.from(source)
        )
}
