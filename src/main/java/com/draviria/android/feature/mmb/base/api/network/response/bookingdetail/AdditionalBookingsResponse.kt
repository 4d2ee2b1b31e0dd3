/*
 * Moshi models for a booking's additional items: a list of detail segments and a paid summary.
 * Every top-level and DetailSegment field is nullable, so a missing key decodes to null.
 * ItemCategory and its Price require every field. Json annotations map snake_case keys to the
 * Kotlin properties.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalBookingsResponse(
    val details: List<DetailSegment>?,
    val paid: PaidSegment?,
) {
    @JsonClass(generateAdapter = true)
    data class DetailSegment(
        val abid: Int?,
        val bags: Int?,
        val category: String?,
        val comment: String?,
        @Json(name = "final_status")
        val finalStatus: String?,
        @Json(name = "payment_expiration")
        val paymentExpiration: Long?,
        @Json(name = "payment_token")
        val paymentToken: String?,
        val price: Float?,
        @Json(name = "item_categories") val itemCategories: List<ItemCategory>?,
        @Json(name = "offer_id") val offerId: Int?,
        @Json(name = "expires_at") val expiresAt: Long?,
    ) {

        @JsonClass(generateAdapter = true)
        data class ItemCategory(
            val category: String,
            val price: Price
        ) {

            /**
             * Each amount arrives as a string, not a number, and a missing or null field here
             * makes decoding fail.
             */
            @JsonClass(generateAdapter = true)
            data class Price(
                val currency: String,
                val amount: String,
                val base: String,
                val service: String,
                @Json(name = "service_flat") val serviceFlat: String,
                val merchant: String,
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class PaidSegment(
        val bags: Int?,
        val total: Float?
    )
}
