/*
 * Models a price alert's search criteria as one of three trip shapes: one-way, return and
 * multi-city. Each is read and written as JSON through Moshi. The sealed base is decoded by
 * SearchParamsJsonAdapter, which chooses the subclass from a "__typename" field.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@Union(
    unionTypes = [
        SearchParams.SearchParamsOneWay::class,
        SearchParams.SearchParamsReturn::class,
        SearchParams.SearchParamsMulticity::class
    ]
)
@JsonClass(generateAdapter = true)
sealed class SearchParams {

    @JsonClass(generateAdapter = true)
    data class SearchParamsOneWay(
        val destination: List<Station>,
        val origin: List<Station>,
        val departureDate: DateRange?,
        val baggage: BaggageNumberType?,
        val numberOfPassengers: NumberOfPassengers?,
        val cabinClass: CabinClassType
    ) : SearchParams()

    /**
     * The return trip adds only the nullable returnDate to the one-way fields.
     */
    @JsonClass(generateAdapter = true)
    data class SearchParamsReturn(
        val destination: List<Station>,
        val origin: List<Station>,
        val departureDate: DateRange?,
        val returnDate: SearchParamReturnType?,
        val baggage: BaggageNumberType?,
        val numberOfPassengers: NumberOfPassengers?,
        val cabinClass: CabinClassType
    ) : SearchParams()

    /**
     * Each leg carries just stations and a date, so baggage, passengers and cabin class apply once
     * to the whole trip.
     */
    @JsonClass(generateAdapter = true)
    data class SearchParamsMulticity(
        val stops: List<SearchParamsSimpleOneWay>,
        val baggage: BaggageNumberType?,
        val numberOfPassengers: NumberOfPassengers?,
        val cabinClass: CabinClassType
    ) : SearchParams()
}
