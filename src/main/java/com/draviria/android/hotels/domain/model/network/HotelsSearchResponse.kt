/*
 * Nested Kotlin types that Moshi fills from a hotel search result: a root data wrapper, then one
 * search result holding a city name, a list of hotel edges, paging info and price stats. Each edge
 * pairs a cursor with an optional hotel, and the hotel's address, coordinates, photo, price,
 * rating and review are each their own small type. Every class carries @JsonClass(generateAdapter
 * = true), so Moshi codegen builds an adapter for each one instead of using reflection.
 */
package com.draviria.android.hotels.domain.model.network

import com.draviria.mobile.retrograph.annotation.Alias
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter rejects JSON where a non-null property such as data is missing or
 * null, so the whole parse fails rather than returning a partial object.
 */
@JsonClass(generateAdapter = true)
data class HotelsSearchResponse(
    val data: HotelsSearchResponseData
) {

    @JsonClass(generateAdapter = true)
    data class HotelsSearchResponseData(
        val allAvailableBookingComHotels: HotelsSearchData
    ) {

        /**
         * cityName and both stats values may be null, but hotels, pageInfo and stats must be
         * present; an empty edges list still parses.
         */
        @JsonClass(generateAdapter = true)
        data class HotelsSearchData(
            val cityName: String?,
            @field:Alias(name = "edges") val hotels: List<HotelEdge>,
            val pageInfo: PageInfo,
            val stats: Stats
        ) {

            @JsonClass(generateAdapter = true)
            data class Stats(
                val maxPrice: Float?,
                val minPrice: Float?
            )

            /**
             * All four fields are non-null, so a response that lacks either cursor fails to parse.
             */
            @JsonClass(generateAdapter = true)
            data class PageInfo(
                val endCursor: String,
                val hasNextPage: Boolean,
                val hasPreviousPage: Boolean,
                val startCursor: String
            )

            /**
             * cursor is required but hotel may be null, so callers must handle edges that carry no
             * hotel.
             */
            @JsonClass(generateAdapter = true)
            data class HotelEdge(
                val cursor: String,
                @field:Alias(name = "node") val hotel: HotelData?
            ) {

                /**
                 * coordinates is the only required field here, though lat and lng inside it may
                 * still be null.
                 */
                @JsonClass(generateAdapter = true)
                data class HotelData(
                    val address: Address?,
                    val coordinates: Coordinates,
                    val distanceFromCenter: Float?,
                    @field:Alias(name = "hotelId") val id: String?,
                    val mainPhoto: Photo?,
                    val name: String?,
                    @field:Alias(name = "money") val price: Price?,
                    val rating: Rating?,
                    val review: Review?
                ) {

                    @JsonClass(generateAdapter = true)
                    data class Address(
                        val city: String?,
                        val street: String?,
                        val zip: String?
                    )

                    @JsonClass(generateAdapter = true)
                    data class Review(
                        val count: Int?,
                        val description: String?,
                        val score: Float?
                    )

                    /**
                     * amount and currency are separate nullables, so a price can have one without
                     * the other.
                     */
                    @JsonClass(generateAdapter = true)
                    data class Price(
                        val amount: Float?,
                        @field:Alias(name = "currencyId") val currency: String?
                    )

                    @JsonClass(generateAdapter = true)
                    data class Rating(
                        val categoryName: String?,
                        val stars: Int?
                    )

                    @JsonClass(generateAdapter = true)
                    data class Photo(
                        val highResUrl: String?,
                        val lowResUrl: String?,
                        val thumbnailUrl: String?
                    )

                    @JsonClass(generateAdapter = true)
                    data class Coordinates(
                        val lat: Double?,
                        val lng: Double?
                    )
                }
            }
        }
    }
}
