/*
 * Models one leg of a travel itinerary as an immutable value that can move between Android
 * components as either a Parcelable or a Serializable. TravelSegment holds a Point for each end, a
 * Transport, and optional Transfer, Amenities and HiddenPoint data. Each Point names its station,
 * city and country through Location values. The parceler annotations supply conversions for
 * kotlin.time and kotlinx-datetime types, which Parcelize cannot write unaided.
 */
package com.draviria.android.feature.travelitinerary.domain

import android.os.Parcelable
import com.draviria.android.feature.amenities.api.Amenities
import com.draviria.android.shared.utils.parceler.KotlinDurationNullableParceler
import com.draviria.android.shared.utils.parceler.KotlinDurationParceler
import com.draviria.android.shared.utils.parceler.KotlinInstantParceler
import com.draviria.android.shared.utils.parceler.KotlinLocalDateTimeParceler
import java.io.Serializable
import kotlin.time.Duration
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * The class-level parceler covers Duration properties declared on TravelSegment itself, such as
 * duration.
 */
@Parcelize
@TypeParceler<Duration, KotlinDurationParceler>()
data class TravelSegment(
    val id: String,
    val departure: Point,
    val arrival: Point,
    val duration: Duration,
    val transport: Transport,
    val transfer: Transfer? = null,
    val amenities: Amenities? = null,
    val isHidden: Boolean = false,
    private val isTrueHiddenCity: Boolean = false,

    val hiddenArrival: HiddenPoint? = null,

    private val combinationTripId: String = "",

    val ticketsNumbersState: TicketsNumbersState = TicketsNumbersState.DO_NOT_DISPLAY,

) : Serializable, Parcelable {

    // Compares this segment's arrival station id with the given segment's departure station id,
    // and returns false when no segment is given. For example, an arrival at station id "X"
    // followed by a departure from "Y" gives true.
    fun isStationArrivalDifferentWithDeparture(segment: TravelSegment?): Boolean {
        return segment?.let {
            arrival.station.id != segment.departure.station.id
        } ?: false
    }

    // time keeps the local wall-clock value and timeUtc the absolute instant, each with its own
    // parceler. delay defaults to zero.
    @Parcelize
    data class Point(
        val station: Location,
        val city: Location,
        val country: Location,
        val detailName: String,
        val terminal: String? = null,
        val gate: String? = null,
        @TypeParceler<LocalDateTime, KotlinLocalDateTimeParceler>()
        val time: LocalDateTime,
        @TypeParceler<Instant, KotlinInstantParceler>()
        val timeUtc: Instant,
        @TypeParceler<Duration, KotlinDurationParceler>()
        val delay: Duration = Duration.ZERO,
    ) : Serializable, Parcelable

    // Every field defaults to an empty string, so Location() builds an empty placeholder.
    @Parcelize
    data class Location(
        val id: String = "",
        val umbrellaId: String = "",
        val name: String = ""
    ) : Serializable, Parcelable

    @Parcelize
    data class Transport(
        val vehicleType: VehicleType,
        val cabinClass: CabinClass,
        val carrierId: String,
        val carrierName: String,
        val isBlacklisted: Boolean = false,
        val operatingCarrierId: String? = null,
        val operatingCarrierName: String? = null,
        val flightNumber: String,
        val hasPriorityBoarding: Boolean = false
    ) : Serializable, Parcelable

    // Nullable durations use the nullable parceler, because the non-null one is registered only
    // for Duration. Only isCoveredByGuarantee must be present.
    @Parcelize
    data class Transfer(
        private val transferType: TransferType?,
        @TypeParceler<Duration?, KotlinDurationNullableParceler>()
        private val layoverDuration: Duration?,
        @TypeParceler<Duration?, KotlinDurationNullableParceler>()
        private val transferDuration: Duration?,
        private val isStationChange: Boolean?,
        private val isWalkingDistance: Boolean?,
        val isBagsRecheckRequired: Boolean?,
        val isCoveredByGuarantee: Boolean
    ) : Serializable, Parcelable

    @Parcelize
    data class HiddenPoint(
        val city: Location,
        val country: Location
    ) : Serializable, Parcelable {
        /**
         * These values derive from city and country, so they are skipped when parceling and
         * rebuilt from the constructor arguments when read back.
         */
        @IgnoredOnParcel
        private val cityName = city.name
        @IgnoredOnParcel
        val countryId = country.id
        @IgnoredOnParcel
        private val countryName = country.name
    }

    enum class TransferType {
        PUBLIC,
        PUBLIC_DIRECT
    }

    // TravelSegment defaults to DO_NOT_DISPLAY when no state is given.
    enum class TicketsNumbersState {
        AVAILABLE,

        UNAVAILABLE,

        DO_NOT_DISPLAY,
    }
}
