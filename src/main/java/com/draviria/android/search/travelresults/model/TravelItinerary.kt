/*
 * Holds one search result itinerary: prices, sectors of segments, providers and baggage flags,
 * plus queries derived from the sectors. getEmptyInstance returns an anonymous subclass whose
 * isEmpty() is true. Because equals and hashCode include isEmpty(), that placeholder never matches
 * a real itinerary. loyaltyPoints, trackingPixel and originalPrice take no part in equality or
 * hashing.
 */
package com.draviria.android.search.travelresults.model

import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.network.response.Provider
import com.draviria.android.search.travelresults.model.TravelSegment.VehicleType
import com.draviria.mobile.util.extension.hash
import com.draviria.mobile.util.model.JsonObject
import com.evtevia.skypicker.cache.PlacesCache

@Suppress("MagicNumber", "LongParameterList")
open class TravelItinerary(
    val uniqueId: String,
    val bookingToken: String?,
    val price: Float,
    private val priceWithoutBags: Float,
    val loyaltyPoints: Int,
    val sectors: List<TravelSector> = listOf(),
    val travelType: SearchType,
    val availableBagsCount: Int = 0,
    val isCabinBaggageOnly: Boolean = false,
    val providers: List<Provider> = listOf(),
    val containsNonKiwiProviders: Boolean = false,
    val qualityRating: Float = 0f,
    val trackingPixel: String? = null,
    val originalPrice: Float?
) : JsonObject() {

    /**
     * Always false here; only the empty subclass reports true, by overriding isEmpty().
     */
    private val isEmpty: Boolean = false

    /**
     * When cabin bags are enabled the bag-free price reads as 0 instead of the stored value.
     */
    fun getPriceWithoutBags(isCabinBagsEnabled: Boolean) = if (isCabinBagsEnabled) 0f else priceWithoutBags

    override fun equals(other: Any?) = when {
        other === this -> true
        other !is TravelItinerary -> false
        else -> javaClass == other.javaClass &&
            uniqueId == other.uniqueId &&
            bookingToken == other.bookingToken &&
            price == other.price &&
            priceWithoutBags == other.priceWithoutBags &&
            sectors == other.sectors &&
            travelType == other.travelType &&
            availableBagsCount == other.availableBagsCount &&
            isCabinBaggageOnly == other.isCabinBaggageOnly &&
            providers == other.providers &&
            containsNonKiwiProviders == other.containsNonKiwiProviders &&
            qualityRating == other.qualityRating &&
            isEmpty() == other.isEmpty()
    }

    /**
     * Hashes the same fields that equals compares, so equal itineraries produce equal hashes.
     */
    override fun hashCode(): Int = hash(
        uniqueId,
        bookingToken,
        price,
        priceWithoutBags,
        sectors,
        travelType,
        availableBagsCount,
        isCabinBaggageOnly,
        providers,
        containsNonKiwiProviders,
        qualityRating,
        isEmpty()
    )

    open fun isEmpty() = isEmpty

    fun containsReturnSector() = sectors.any(TravelSector::isReturn)

    fun getDuration() = sectors.sumOf(TravelSector::duration)

    fun getDestinationCityId(placesCache: PlacesCache): String {
        // For a return trip the destination is the end of the first non-return sector
        val flyTo = if (containsReturnSector()) {
            // first throws if every sector is a return sector, and last() throws if the chosen
            // sector has no segments.
            sectors.first { !it.isReturn }.segments.last().flyTo
        } else {
            // For trips without a return sector the final stop of the last sector is used; this
            // throws when sectors is empty, as in the empty instance.
            sectors.last().segments.last().flyTo
        }

        val place = placesCache.getPlaceById(flyTo)
        // Falls back to the raw flyTo code when the cache has no such place or the place has no
        // city id.
        return place?.cityId ?: flyTo
    }

    /**
     * Any aircraft segment returns "flight" at once. Trains alone give "train" and buses alone
     * give "bus". A mix of train and bus returns "flight" as soon as both have been seen, for
     * example train then bus stops at the bus. No segments at all also gives "flight".
     */
    fun getShareType(): String {
        var hasTrain = false
        var hasBus = false

        for (sector in sectors) {
            for (segment in sector.segments) {
                when (segment.vehicleType) {
                    VehicleType.AIRCRAFT -> return "flight"
                    VehicleType.TRAIN -> hasTrain = true
                    VehicleType.BUS -> hasBus = true
                    else -> {}
                }

                if (hasTrain && hasBus) {
                    return "flight"
                }
            }
        }

        return when {
            hasTrain -> "train"
            hasBus -> "bus"
            else -> "flight"
        }
    }

    /**
     * Zero providers also count as single.
     */
    val hasSingleProvider: Boolean get() = providers.size <= 1

    companion object {
        @JvmStatic
        fun getEmptyInstance(): TravelItinerary = object :
            TravelItinerary("", "", 0f, 0f, 0, listOf(), SearchType.ONE_WAY, originalPrice = null) {
            // Only this override reports empty; the private isEmpty field stays false.
            override fun isEmpty() = true
        }
    }
}
