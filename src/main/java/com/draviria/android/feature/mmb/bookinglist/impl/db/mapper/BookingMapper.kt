/*
 * Converts a stored booking entity into the domain Booking model. The public map call hands each
 * part to a private helper: status, trip type, and the itinerary with its two places and its type.
 * Each enum conversion is a when expression with no else branch, so adding a value to an entity
 * enum breaks compilation until a case is added here.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.db.mapper

import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking
import com.draviria.android.feature.mmb.database.booking.BookingEntity

class BookingMapper {

    /**
     * Builds the domain booking field by field. A null token becomes an empty string, so authToken
     * is never null for callers.
     */
    fun map(source: BookingEntity) = Booking(
        id = source.id,
        authToken = source.token.orEmpty(),
        displayStatus = mapDisplayStatus(source),
        itinerary = mapItinerary(source),
        tripType = mapTripType(source),
        readOnly = source.isReadOnly,
    )

    /**
     * Maps each status one to one. With no else branch, a new entity status fails compilation here
     * instead of silently becoming Unknown.
     */
    private fun mapDisplayStatus(entity: BookingEntity) = when (entity.displayStatus) {
        BookingEntity.DisplayStatus.Confirmed -> Booking.DisplayStatus.Confirmed
        BookingEntity.DisplayStatus.Cancelled -> Booking.DisplayStatus.Cancelled
        BookingEntity.DisplayStatus.ChangeInProgress -> Booking.DisplayStatus.ChangeInProgress
        BookingEntity.DisplayStatus.Locked -> Booking.DisplayStatus.Locked
        BookingEntity.DisplayStatus.NotBooked -> Booking.DisplayStatus.NotBooked
        BookingEntity.DisplayStatus.Processing -> Booking.DisplayStatus.Processing
        BookingEntity.DisplayStatus.Refunded -> Booking.DisplayStatus.Refunded
        BookingEntity.DisplayStatus.Refunding -> Booking.DisplayStatus.Refunding
        BookingEntity.DisplayStatus.Traveled -> Booking.DisplayStatus.Traveled
        BookingEntity.DisplayStatus.Unknown -> Booking.DisplayStatus.Unknown
    }

    private fun mapTripType(entity: BookingEntity) = when (entity.tripType) {
        BookingEntity.TripType.Future -> Booking.TripType.Future
        BookingEntity.TripType.Past -> Booking.TripType.Past
    }

    /**
     * Passes the dates through unchanged and keeps the UTC and local values paired, with no time
     * zone conversion.
     */
    private fun mapItinerary(entity: BookingEntity): Booking.Itinerary {
        val itinerary = entity.itinerary
        return Booking.Itinerary(
            departureAt = itinerary.departureDateUtc,
            localDepartureAt = itinerary.departureDateLocal,
            returnAt = itinerary.returnDateUtc,
            localReturnAt = itinerary.returnDateLocal,
            origin = mapPlace(itinerary.origin),
            destination = mapPlace(itinerary.destination),
            type = mapType(itinerary),
        )
    }

    /**
     * Uses cityId only when iataCode is exactly empty; a code made only of spaces is kept as it
     * is. A null photo URL becomes an empty string.
     */
    private fun mapPlace(place: BookingEntity.Itinerary.Place) = Booking.Itinerary.Place(
        code = place.iataCode.ifEmpty { place.cityId },
        name = place.cityName,
        photoUrl = place.cityPhotoUrl.orEmpty(),
    )

    private fun mapType(itinerary: BookingEntity.Itinerary) = when (itinerary.type) {
        BookingEntity.Itinerary.Type.OneWay -> Booking.Itinerary.Type.OneWay
        BookingEntity.Itinerary.Type.Return -> Booking.Itinerary.Type.Return
        BookingEntity.Itinerary.Type.MultiCity -> Booking.Itinerary.Type.MultiCity
        BookingEntity.Itinerary.Type.Nomad -> Booking.Itinerary.Type.Nomad
    }
}
