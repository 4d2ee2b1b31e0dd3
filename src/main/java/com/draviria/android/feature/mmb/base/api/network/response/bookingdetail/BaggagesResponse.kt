/*
 * Describes the baggage part of a booking-detail response. It holds the hold-bag combinations on
 * offer under the JSON key "_available" and the bags already confirmed for each passenger and
 * flight. Nearly every property is nullable, so a key that is left out or sent as null becomes
 * null rather than failing the parse.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaggagesResponse(
    @Json(name = "_available")
    val available: Available?,
    val confirmed: List<Item>?
) {
    @JsonClass(generateAdapter = true)
    data class Available(
        val combinations: Combinations?
    ) {
        @JsonClass(generateAdapter = true)
        data class Combinations(
            @Json(name = "hold_bag")
            val holdBagCombinations: List<Combination>?
        ) {
            @JsonClass(generateAdapter = true)
            data class Combination(
                val indices: List<Int?>?
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class Item(
        val bag: Bag?,
        @Json(name = "flight_fid")
        val flightFid: String?,
        val index: Int?,
        @Json(name = "is_hold")
        val isHold: Boolean?,
        @Json(name = "passenger_id")
        val passengerId: Int?
    ) {
        @JsonClass(generateAdapter = true)
        data class Bag(
            val category: Category?,
            val height: Int = 0,
            val id: Int = 0,
            val length: Int = 0,
            val weight: Int = 0,
            val width: Int = 0
        )
    }

    @FallbackEnum(name = "UNKNOWN")
    @JsonClass(generateAdapter = false)
    enum class Category {
        @Json(name = "cabin_bag")
        CABIN_BAG,

        @Json(name = "hold_bag")
        HOLD_BAG,

        @Json(name = "personal_item")
        PERSONAL_ITEM,

        /**
         * This is the only constant without a JSON name, and it is the one the FallbackEnum
         * annotation names.
         */
        UNKNOWN
    }
}
