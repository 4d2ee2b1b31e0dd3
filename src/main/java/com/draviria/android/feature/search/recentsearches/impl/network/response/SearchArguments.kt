/*
 * Models the search part of a recent search as a closed set of four trip shapes: one way, return,
 * multicity and nomad. All four share optional passengers and cabin class and differ only in the
 * type of their itinerary. The Union annotation lists the same four subclasses, and both the
 * parent and each subclass carry JsonClass.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@Union(
    unionTypes = [
        SearchArguments.SearchOnewayArguments::class,
        SearchArguments.SearchReturnArguments::class,
        SearchArguments.SearchMulticityArguments::class,
        SearchArguments.SearchNomadArguments::class,
    ]
)
@JsonClass(generateAdapter = true)
sealed class SearchArguments {
    /**
     * Every subclass overrides both properties, so code holding only a SearchArguments can read
     * passengers and cabin class without checking the trip shape.
     */
    abstract val passengers: PassengersArguments?
    abstract val cabinClass: CabinClassArguments?

    @JsonClass(generateAdapter = true)
    data class SearchOnewayArguments(
        override val passengers: PassengersArguments?,
        override val cabinClass: CabinClassArguments?,
        val itinerary: ItineraryOnewayArguments?
    ) : SearchArguments()

    @JsonClass(generateAdapter = true)
    data class SearchReturnArguments(
        override val passengers: PassengersArguments?,
        override val cabinClass: CabinClassArguments?,
        val itinerary: ItineraryReturnArguments?
    ) : SearchArguments()

    /**
     * Only this shape holds a list of legs; the other three hold a single itinerary object. A null
     * list and an empty list are distinct values here.
     */
    @JsonClass(generateAdapter = true)
    data class SearchMulticityArguments(
        override val passengers: PassengersArguments?,
        override val cabinClass: CabinClassArguments?,
        val itinerary: List<ItineraryMulticityArguments>?
    ) : SearchArguments()

    @JsonClass(generateAdapter = true)
    data class SearchNomadArguments(
        override val passengers: PassengersArguments?,
        override val cabinClass: CabinClassArguments?,
        val itinerary: ItineraryNomadArguments?
    ) : SearchArguments()
}
