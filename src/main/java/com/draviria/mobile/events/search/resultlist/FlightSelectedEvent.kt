/*
 * Models the event recorded when a flight is chosen from the search result list. It is a
 * kotlinx-serializable data class: the constructor properties form the payload, and the four
 * date-time fields are encoded through OffsetDateTimeSerializer. The init block checks numeric
 * ranges on construction, so an out-of-range value makes check throw IllegalStateException and no
 * event is created.
 */
package com.draviria.mobile.events.search.resultlist

import com.draviria.mobile.events.common.CarrierType
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.TravelTip
import com.draviria.mobile.events.common.serialization.OffsetDateTimeSerializer
import com.draviria.mobile.events.search.DateType
import com.draviria.mobile.events.search.Filter
import com.draviria.mobile.events.search.SearchForm
import com.draviria.mobile.events.search.Sorting
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The properties are private, so outside code sees them only through the serialized form or
 * through generated members such as toString.
 */
@Serializable
data class FlightSelectedEvent (
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val searchForm: SearchForm,
    private val arrivalAirport: String?,
    @Serializable(with = OffsetDateTimeSerializer::class)
    private val arrivalTime: OffsetDateTime?,
    @Serializable(with = OffsetDateTimeSerializer::class)
    private val arrivalTimeUtc: OffsetDateTime?,
    private val bookingToken: String?,
    private val carrierTypes: List<CarrierType>,
    private val carriers: List<String>,
    private val appliedFilters: List<Filter>,
    private val departureAirport: String?,
    private val departureDateType: DateType?,
    @Serializable(with = OffsetDateTimeSerializer::class)
    private val departureTime: OffsetDateTime?,
    @Serializable(with = OffsetDateTimeSerializer::class)
    private val departureTimeUtc: OffsetDateTime?,
    private val formattedPrice: String,
    private val hasHiddenCity: Boolean,
    private val hasThrowAwayTicket: Boolean,
    private val hasVirtualInterlining: Boolean,
    private val isMetaResult: Boolean,
    private val mixedClassesEnabled: Boolean?,
    private val rank: Int,
    private val resultPriceEur: Double,
    private val returnDateType: DateType?,
    private val segmentCount: Int,
    private val sorting: Sorting,
    private val travelTipApplied: TravelTip,
    private val scarcitySeatsLeft: Int?): Event {

    init {
        // The value is limited to 0 or 1, so 2 or -1 throws.
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)

        // A null tierMarketing skips the check, and a present value must be 0 or 1.
        if(null != tierMarketing) {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }

        // Zero passes, so a zero-based rank is accepted and only negatives fail.
        check(rank >= 0)

        // Zero passes, but a negative price or NaN throws, because a comparison with NaN is false.
        check(resultPriceEur >= 0)

        // A result needs at least one segment, so 0 throws.
        check(segmentCount >= 1)

        // When present, the count must be at least 1, so 0 is rejected rather than treated as
        // absent.
        if (null != scarcitySeatsLeft) {
            check(scarcitySeatsLeft >= 1)
        }
    }

    // Fixed event metadata; not part of the serialized payload.
    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Exponea, Destination.Logmole)
    @Transient
    override val module: String = "search"
    @Transient
    override val category: String = "result list"
    @Transient
    override val action: String = "flight selected"
}
