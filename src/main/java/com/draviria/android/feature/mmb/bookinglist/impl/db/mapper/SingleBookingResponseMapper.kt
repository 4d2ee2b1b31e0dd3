/*
 * Turns one booking detail response into a BookingEntity that is always marked unsynced. Status
 * strings map to a fixed enum with Unknown as the fallback. Trip type compares the last flight's
 * arrival with the preferences timestamp. The itinerary takes its start date and origin from the
 * first flight's departure and its return dates from the last flight's arrival. Missing flights or
 * times become zero epoch values, and missing places become empty strings, rather than causing a
 * failure.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.db.mapper

import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.BookingDetailResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.FlightResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.WhereResponse
import com.draviria.android.feature.mmb.base.api.storage.IMmbBasePreferences
import com.draviria.android.feature.mmb.database.booking.BookingEntity
import com.draviria.android.shared.utils.datetime.fromEpochLocalMilliseconds
import com.draviria.android.extension.convertSecondsToMillis
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime

class SingleBookingResponseMapper(
    private val preferences: IMmbBasePreferences
) {

    /**
     * Only id and token are copied directly, from bid and authToken; the private helpers below
     * derive every other field.
     */
    fun from(source: BookingDetailResponse): BookingEntity {
        return BookingEntity(
            id = source.bid,
            token = source.authToken,
            displayStatus = source.displayStatus.mapDisplayStatus(),
            tripType = source.mapTripType(),
            itinerary = source.mapItinerary(),
            isSynced = false
        )
    }

    private fun getCurrentTime(): Long = preferences.forcedTimestamp

    /**
     * Matching is exact and case-sensitive, so a null status or "Confirmed" both map to Unknown.
     */
    private fun String?.mapDisplayStatus(): BookingEntity.DisplayStatus = when (this) {
        "not_booked" -> BookingEntity.DisplayStatus.NotBooked
        "locked" -> BookingEntity.DisplayStatus.Locked
        "confirmed" -> BookingEntity.DisplayStatus.Confirmed
        "refunded" -> BookingEntity.DisplayStatus.Refunded
        "refunding" -> BookingEntity.DisplayStatus.Refunding
        "processing" -> BookingEntity.DisplayStatus.Processing
        "cancelled" -> BookingEntity.DisplayStatus.Cancelled
        "change_in_progress" -> BookingEntity.DisplayStatus.ChangeInProgress
        "traveled" -> BookingEntity.DisplayStatus.Traveled
        else -> BookingEntity.DisplayStatus.Unknown
    }

    private fun BookingDetailResponse.mapTripType(): BookingEntity.TripType {
        val currentTimeMillis = getCurrentTime()
        // Only the last flight in the list is checked, and its UTC arrival seconds are scaled to
        // millis before the comparison.
        val arrivalTimeMillis = getLastArrival()?.time?.utc?.convertSecondsToMillis() ?: 0L

        return when {
            // With no arrival the fallback is 0, so any positive current time marks the trip Past.
            // UTC arrival time is compared with the getForcedTimestamp value as it stands.
            currentTimeMillis > arrivalTimeMillis -> BookingEntity.TripType.Past
            else -> BookingEntity.TripType.Future
        }
    }

    /**
     * The UTC fields are built from seconds, while the local values are first scaled to millis; a
     * missing value passes zero to each.
     */
    private fun BookingDetailResponse.mapItinerary(): BookingEntity.Itinerary {
        return BookingEntity.Itinerary(
            departureDateUtc = Instant.fromEpochSeconds(getFirstDeparture()?.time?.utc ?: 0L),
            departureDateLocal = LocalDateTime.fromEpochLocalMilliseconds(getFirstDeparture()?.time?.local?.convertSecondsToMillis() ?: 0L),
            returnDateUtc = Instant.fromEpochSeconds(getLastArrival()?.time?.utc ?: 0L),
            returnDateLocal = LocalDateTime.fromEpochLocalMilliseconds(getLastArrival()?.time?.local?.convertSecondsToMillis() ?: 0L),
            type = mapItineraryType(),
            origin = getFirstDeparture()?.where.mapPlace(),
            destination = mapDestination()
        )
    }

    private fun BookingDetailResponse.mapItineraryType(): BookingEntity.Itinerary.Type {
        // Order matters: any return-flagged flight makes the booking Return even with several
        // flights. Only without one does more than one flight mean MultiCity, so null, empty or
        // single-flight lists give OneWay.
        return when {
            flights?.any { flight -> flight.isReturn() } == true -> BookingEntity.Itinerary.Type.Return
            (flights?.size ?: 0) > 1 -> BookingEntity.Itinerary.Type.MultiCity
            else -> BookingEntity.Itinerary.Type.OneWay
        }
    }

    /**
     * A null place or null fields give empty strings, never null.
     */
    private fun WhereResponse?.mapPlace(): BookingEntity.Itinerary.Place {
        return BookingEntity.Itinerary.Place(
            cityId = this?.cityId.orEmpty(),
            cityName = this?.cityName.orEmpty()
        )
    }

    private fun BookingDetailResponse.getFirstFlight() = flights?.firstOrNull()

    private fun BookingDetailResponse.getFirstDeparture() = getFirstFlight()?.departure

    private fun BookingDetailResponse.getLastArrival() = flights?.lastOrNull()?.arrival

    private fun BookingDetailResponse.mapDestination(): BookingEntity.Itinerary.Place {
        // Prefers the last non-return flight, so a round trip's destination is where the outbound
        // leg arrives. If every flight is a return flight, it falls back to the last flight with
        // no hidingReason; if none qualify, the place is empty.
        val flight = flights?.lastOrNull { flight -> !flight.isReturn() }
            ?: flights?.lastOrNull { flight -> !flight.isHidden() }
        return flight?.arrival?.where.mapPlace()
    }

    private fun FlightResponse.isHidden() = hidingReason != null

    /**
     * Only the exact value 1 counts as a return flight.
     */
    private fun FlightResponse.isReturn(): Boolean = isReturn == 1
}
