/*
 * Models a search-results response's travel tips as a closed set of ten data classes under one
 * sealed parent, each with a Moshi-generated JSON adapter. The @Union list names every subclass,
 * so a new variant must be added both as a nested class and to that list. Variants carry a radius
 * and location, a date range, or place and price data, and their saving is Money, a plain Int, or
 * absent.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@Union(
    unionTypes = [
        TravelTip.TravelTipRadiusMoney::class,
        TravelTip.TravelTipDestinationRadiusMoney::class,
        TravelTip.TravelTipRadiusTime::class,
        TravelTip.TravelTipDestinationRadiusTime::class,
        TravelTip.TravelTipRadiusSome::class,
        TravelTip.TravelTipDateMoney::class,
        TravelTip.TravelTipDateTime::class,
        TravelTip.TravelTipDateSome::class,
        TravelTip.TravelTipExtend::class,
        TravelTip.TravelTipNomad::class,
    ],
)
@JsonClass(generateAdapter = true)
sealed class TravelTip {

    /**
     * In Moshi's generated adapter, a non-null property with no default, such as params or
     * itinerary, is required: if it is missing or null, parsing throws JsonDataException. Nullable
     * fields simply become null when absent.
     */
    @JsonClass(generateAdapter = true)
    data class TravelTipRadiusMoney(
        val radius: Int?,
        val location: LocationWithGps?,
        val saving: Money?,
        val params: List<QueryParam>,
        val itinerary: TravelTipItinerary,
    ) : TravelTip()

    /**
     * Has exactly the same fields as TravelTipRadiusMoney, so only the concrete type tells the two
     * apart.
     */
    @JsonClass(generateAdapter = true)
    data class TravelTipDestinationRadiusMoney(
        val radius: Int?,
        val location: LocationWithGps?,
        val saving: Money?,
        val params: List<QueryParam>,
        val itinerary: TravelTipItinerary,
    ) : TravelTip()

    /**
     * Here saving is a bare Int rather than Money. The code gives it no unit.
     */
    @JsonClass(generateAdapter = true)
    data class TravelTipRadiusTime(
        val radius: Int?,
        val location: LocationWithGps?,
        val saving: Int?,
        val params: List<QueryParam>,
        val itinerary: TravelTipItinerary,
    ) : TravelTip()

    /**
     * Field-for-field identical to TravelTipRadiusTime.
     */
    @JsonClass(generateAdapter = true)
    data class TravelTipDestinationRadiusTime(
        val radius: Int?,
        val location: LocationWithGps?,
        val saving: Int?,
        val params: List<QueryParam>,
        val itinerary: TravelTipItinerary,
    ) : TravelTip()

    /**
     * Carries neither a saving nor an itinerary.
     */
    @JsonClass(generateAdapter = true)
    data class TravelTipRadiusSome(
        val radius: Int?,
        val location: LocationWithGps?,
        val params: List<QueryParam>,
    ) : TravelTip()

    @JsonClass(generateAdapter = true)
    data class TravelTipDateMoney(
        val dates: DateRange?,
        val saving: Money?,
        val params: List<QueryParam>,
        val itinerary: TravelTipItinerary,
    ) : TravelTip()

    @JsonClass(generateAdapter = true)
    data class TravelTipDateTime(
        val dates: DateRange?,
        val saving: Int?,
        val params: List<QueryParam>,
        val itinerary: TravelTipItinerary,
    ) : TravelTip()

    @JsonClass(generateAdapter = true)
    data class TravelTipDateSome(
        val dates: DateRange?,
        val params: List<QueryParam>,
    ) : TravelTip()

    /**
     * locations is a required non-null list, while destination and price may be null.
     */
    @JsonClass(generateAdapter = true)
    data class TravelTipExtend(
        val destination: LocationWithGps?,
        val locations: List<LocationWithGps>,
        val price: Money?,
        val params: List<QueryParam>,
    ) : TravelTip()

    /**
     * The only variant without params. vias is required.
     */
    @JsonClass(generateAdapter = true)
    data class TravelTipNomad(
        val source: LocationWithGps?,
        val destination: DestinationPlace?,
        val vias: List<TravelTipNomadVia>,
        val price: Money?,
    ) : TravelTip()
}
