/*
 * Models a points price response read by Moshi. It holds the point totals for each segment and age
 * group, optional ancillary prices, and the passengers with their age categories.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonClass

/**
 * Only ancillaries may be null or absent. The generated adapter throws when segments or passengers
 * are missing or null.
 */
@JsonClass(generateAdapter = true)
data class CheckPoints(
    val segments: List<Segment>,
    val ancillaries: List<Ancillary>?,
    val passengers: List<Passenger>
) {

    @JsonClass(generateAdapter = true)
    data class Segment(
        val pricing: Pricing
    ) {

        @JsonClass(generateAdapter = true)
        data class Pricing(
            val adult: Price,
            val child: Price,
            val infant: Price
        )
    }

    @JsonClass(generateAdapter = true)
    data class Ancillary(
        val price: Price,
        val category: AncillaryCategory,
        val option: String
    )

    @JsonClass(generateAdapter = true)
    data class Price(
        val points: Points
    ) {

        @JsonClass(generateAdapter = true)
        data class Points(
            val total: Int
        )
    }

    /**
     * Reuses the age category enum from the request arguments, so decoding follows that enum's
     * JSON names.
     */
    @JsonClass(generateAdapter = true)
    data class Passenger(
        val passengerId: Int,
        val category: LoyaltyQueryArguments.LoyaltyArguments.CheckPointsArguments.CheckPointsInput.PassengerInput.AgeCategory
    )
}
