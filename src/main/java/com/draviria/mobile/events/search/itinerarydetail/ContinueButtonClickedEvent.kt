/*
 * Defines the analytics event sent when the continue button is clicked on an itinerary detail
 * screen, carrying the chosen itinerary's route, times, prices, providers and search context. It
 * is serialized with kotlinx.serialization, with every OffsetDateTime field going through a custom
 * serializer. The routing metadata that Event requires is marked transient, so it stays out of the
 * payload. The init block checks value ranges at construction, so an invalid event throws before
 * it can be sent.
 */
package com.draviria.mobile.events.search.itinerarydetail

import com.draviria.mobile.events.common.CabinClass
import com.draviria.mobile.events.common.CarrierType
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.serialization.OffsetDateTimeSerializer
import com.draviria.mobile.events.search.SearchForm
import com.draviria.mobile.events.search.Sorting

import java.time.OffsetDateTime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ContinueButtonClickedEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?,
    val allProviders: List<String>,
    val arrivalAirport: String,
    val arrivalCity: String,
    val arrivalCountry: String,
    @Serializable(OffsetDateTimeSerializer::class)
    val arrivalTime: OffsetDateTime,
    @Serializable(OffsetDateTimeSerializer::class)
    val arrivalTimeUtc: OffsetDateTime,
    val availability: Availability,
    val bestProvider: String,
    val bookingToken: String,
    val cabinClasses: List<CabinClass>,
    val carrierTypes: List<CarrierType>,
    val carriers: List<String>,
    val departureAirport: String,
    val departureCity: String,
    val departureCountry: String,
    @Serializable(OffsetDateTimeSerializer::class)
    val departureTime: OffsetDateTime,
    @Serializable(OffsetDateTimeSerializer::class)
    val departureTimeUtc: OffsetDateTime,
    val finalPriceWithBagsEur: Double,
    val formattedPrice: String,
    val isCabinBaggageOnly: Boolean,
    val isTravelHack: Boolean,
    val kiwiPriceEur: Double,
    val layoversCount: Int,
    val rank: Int,
    val searchForm: SearchForm,
    val segmentCount: Int,
    val selectedProvider: String,
    val sorting: Sorting,
    val navigationSource: NavigationSource,
) : Event {

    /**
     * The wire value comes from SerialName, so renaming a Kotlin constant leaves the output
     * unchanged, but editing a SerialName string changes what consumers receive.
     */
    @Serializable
    enum class Availability {
        @SerialName("kiwi")
        Kiwi,
        @SerialName("meta")
        Meta,
        @SerialName("both")
        Both
    }

    @Serializable
    enum class NavigationSource {
        /**
         * This wire name contains a space, and consumers must match it exactly.
         */
        @SerialName("result list")
        ResultList,
        @SerialName("wishlist")
        Wishlist
    }

    // Fixed event metadata, not part of the serialized payload
    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    /**
     * Transient properties need a default, and deserialization never reads them from input.
     */
    @Transient
    override val module: String = "search"
    @Transient
    override val category: String = "itinerary detail"
    @Transient
    override val action: String = "continue button clicked"

    init {
        // check throws IllegalStateException, so an approximateTierMarketing of 2 fails
        // construction.
        check(approximateTierMarketing in 0..1)
        // A null tierMarketing skips the range check.
        if (tierMarketing != null) check(tierMarketing in 0..1)
        check(finalPriceWithBagsEur >= 0)
        check(kiwiPriceEur >= 0)
        check(layoversCount >= 0)
        check(rank >= 0)
        // A segmentCount of 0 fails here, while a layoversCount of 0 passes the check above.
        check(segmentCount >= 1)
    }
}
