/*
 * Stores one end of a trip, either a departure or an arrival, as a Realm object. It is built from
 * one of three sources: a whole booking summary, a single flight, or a transfer. Each source has
 * its own secondary constructor, which copies that end's station, city, country and time values
 * and links the object to its parent journey or route on the matching departure or arrival side.
 * The object's id is the source id plus ":d" or ":a", so both ends of one source get different
 * ids. The lookup methods combine the stored values with PlacesCache, and equals and hashCode
 * compare only the stored values, not the parent links.
 */
package com.evtevia.skypicker.realm

import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.FlightResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.IBookingSummaryResponse
import com.draviria.android.feature.realm.api.domain.deprecated.IDepartureArrival
import com.draviria.android.shared.utils.extension.hash
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.model.booking.network.BookingDetail
import io.realm.RealmObject

/**
 * The class and its properties are open and every primary parameter has a default, so a
 * no-argument constructor exists for Realm and for the secondary constructors to delegate to;
 * mapId is never set by those constructors and stays empty unless assigned later.
 */
open class RDepartureArrival(
    private var id: String = "",
    override open var stationId: String = "",
    private var stationName: String = "",
    override open var cityId: String = "",
    private var cityName: String = "",
    override open var countryId: String = "",
    var mapId: String = "",
    override open var terminal: String = "",
    override open var gate: String = "",
    override open var time: Long = 0L,
    override open var timeUtc: Long = 0L,
    override open var departureDelay: Long = 0L,
    private var departureJourney: RJourney? = null,
    var departureRoute: RRoute? = null,
    private var arrivalJourney: RJourney? = null,
    var arrivalRoute: RRoute? = null,
) : RealmObject(),
    IDepartureArrival {

    /**
     * Returns only the stored name, while getLocalizedCityName below prefers the places cache's
     * name.
     */
    override val localizedCityName: String
        get() = cityName

    /** The station's code, as the old flight models name it. */
    val flyCode: String
        get() = stationId

    /** The city's name, as the old flight models name it. */
    val city: String
        get() = cityName

    constructor(
        parentJourney: RJourney?,
        bookingSummary: IBookingSummaryResponse,
        isDeparture: Boolean,
    ) : this() {
        // Flights are ordered by local departure time, and flights with no time sort first.
        val sortedFlights = bookingSummary.flights?.sortedBy { it.departure?.time?.local }
        if (isDeparture) {
            id = bookingSummary.bid.departureId()
            departureJourney = parentJourney
            // This uses a plain let rather than ?.let, so the block runs even with no flights:
            // every field then becomes an empty string or 0.
            sortedFlights?.firstOrNull()?.departure.let {
                cityName = it?.where?.cityName.orEmpty()
                cityId = it?.where?.cityId.orEmpty()
                countryId = it?.where?.countryCode.orEmpty()
                stationId = it?.where?.stationId.orEmpty()
                stationName = it?.where?.stationName.orEmpty()
                time = it?.time?.local ?: 0
                timeUtc = it?.time?.utc ?: 0
                // Only the departure side copies the delay, and this constructor sets neither
                // terminal nor gate.
                departureDelay = it?.time?.departureDelay ?: 0
            }
        } else {
            id = bookingSummary.bid.arrivalId()
            arrivalJourney = parentJourney
            // Last flight whose isReturn flag is not 1
            sortedFlights?.lastOrNull { it.isReturn != 1 }?.arrival.let {
                cityName = it?.where?.cityName.orEmpty()
                cityId = it?.where?.cityId.orEmpty()
                countryId = it?.where?.countryCode.orEmpty()
                stationId = it?.where?.stationId.orEmpty()
                stationName = it?.where?.stationName.orEmpty()
                time = it?.time?.local ?: 0
                timeUtc = it?.time?.utc ?: 0
            }
        }
    }

    /**
     * Unlike the booking-summary constructor, this one also copies terminal and gate.
     */
    constructor(
        parentRoute: RRoute?,
        flight: FlightResponse,
        isDeparture: Boolean,
    ) : this() {
        if (isDeparture) {
            id = flight.id.departureId()
            departureRoute = parentRoute
            cityId = flight.departure?.where?.cityId.orEmpty()
            cityName = flight.departure?.where?.cityName.orEmpty()
            countryId = flight.departure?.where?.countryCode.orEmpty()
            stationId = flight.departure?.where?.stationId.orEmpty()
            stationName = flight.departure?.where?.stationName.orEmpty()
            terminal = flight.departure?.where?.terminal.orEmpty()
            gate = flight.departure?.where?.gate.orEmpty()
            time = flight.departure?.time?.local ?: 0
            timeUtc = flight.departure?.time?.utc ?: 0
            departureDelay = flight.departure?.time?.departureDelay ?: 0
        } else {
            id = flight.id.arrivalId()
            arrivalRoute = parentRoute
            cityId = flight.arrival?.where?.cityId.orEmpty()
            cityName = flight.arrival?.where?.cityName.orEmpty()
            countryId = flight.arrival?.where?.countryCode.orEmpty()
            stationId = flight.arrival?.where?.stationId.orEmpty()
            stationName = flight.arrival?.where?.stationName.orEmpty()
            terminal = flight.arrival?.where?.terminal.orEmpty()
            gate = flight.arrival?.where?.gate.orEmpty()
            time = flight.arrival?.time?.local ?: 0
            timeUtc = flight.arrival?.time?.utc ?: 0
        }
    }

    /**
     * The route this end belongs to (the one departing from it, else the one arriving at it).
     */
    fun getRoute(): RRoute? = departureRoute ?: arrivalRoute

    /**
     * The station's place in the places cache (an airport, a train or bus station), null when the cache lacks it.
     */
    fun getAirportOrStation(placesCache: PlacesCache): RPlace? = placesCache.getPlaceById(stationId)

    /**
     * The city the station is in, as the places cache knows it; null when the cache lacks the station.
     */
    fun getCityForUi(placesCache: PlacesCache): RPlace? = placesCache.getCityPlaceById(stationId)

    /**
     * The city name for the screens: the cached city's, else the stored one.
     */
    fun getLocalizedCityName(placesCache: PlacesCache): String = getCityForUi(placesCache)?.cityName ?: cityName

    /**
     * The stored city and country ids, else the places cache's ones for the station.
     */
    fun getCityId(placesCache: PlacesCache): String? = cityId.ifEmpty { placesCache.getCityIdByPlaceId(stationId) }

    fun getCountryId(placesCache: PlacesCache): String? = countryId.ifEmpty { placesCache.getCountryIdByPlaceId(stationId) }

    /**
     * Builds one end of a transfer from the booking detail: its departure station (src) or arrival
     * station (dst) with terminal and times. The transfer itself keeps both ends.
     */
    constructor(
        transfer: RTransfer,
        model: BookingDetail.Transfer,
        isDeparture: Boolean,
    ) : this() {
        // Transfers carry no city or country, so cityId and countryId stay empty and getCityId and
        // getCountryId look them up in the cache by stationId.
        val station = if (isDeparture) model.src else model.dst
        // The model id is turned into a string so the String overloads add the suffix, giving for
        // example "42:d" or "42:a".
        id = if (isDeparture) model.id.toString().departureId() else model.id.toString().arrivalId()
        stationId = station?.airport.orEmpty()
        stationName = station?.name.orEmpty()
        terminal = station?.terminal.orEmpty()
        // A missing time on the chosen side becomes 0.
        time = (if (isDeparture) model.dtime else model.atime) ?: 0
        timeUtc = (if (isDeparture) model.dtime_utc else model.atime_utc) ?: 0
    }

    /**
     * Compares the same twelve stored fields that hashCode uses; the journey and route links are
     * ignored, so two ends with equal data but different parents are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RDepartureArrival) return false
        // Checking the exact runtime class makes an instance of a subclass unequal even when all
        // its fields match.
        if (javaClass != other.javaClass) return false

        if (id != other.id) return false
        if (stationId != other.stationId) return false
        if (stationName != other.stationName) return false
        if (cityId != other.cityId) return false
        if (cityName != other.cityName) return false
        if (countryId != other.countryId) return false
        if (mapId != other.mapId) return false
        if (terminal != other.terminal) return false
        if (gate != other.gate) return false
        if (time != other.time) return false
        if (timeUtc != other.timeUtc) return false
        return departureDelay == other.departureDelay
    }

    /**
     * Hashes the same fields that equals compares, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        return hash(
            id,
            stationId,
            stationName,
            cityId,
            cityName,
            countryId,
            mapId,
            terminal,
            gate,
            time,
            timeUtc,
            departureDelay,
        )
    }

    /**
     * Both the Int and String overloads render the value with string templates, so id 7 and id "7"
     * both become "7:d" (or "7:a").
     */
    private fun Int.departureId(): String = "$this:d"

    private fun String.departureId(): String = "$this:d"

    private fun Int.arrivalId(): String = "$this:a"

    private fun String.arrivalId(): String = "$this:a"

    companion object
}
