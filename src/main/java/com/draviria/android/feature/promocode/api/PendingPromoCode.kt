/*
 * Holds a stored promo code with its value, threshold, expiry and optional currency, serialized
 * through Moshi's generated adapter.
 */
package com.draviria.android.feature.promocode.api

import com.squareup.moshi.JsonClass
import org.joda.time.LocalDate

@JsonClass(generateAdapter = true)
data class PendingPromoCode(
    val promocode: String = "",
    val promocodeValue: Double = 0.0,
    val promocodeThreshold: Double = 0.0,
    val promocodeExpiration: LocalDate = noExpiration,
    val promocodeCurrencyCode: String? = null
) {
    /**
     * Computed once, at construction, from promocode.
     */
    val isEmpty = promocode.isEmpty()

    /**
     * Matches only when the strings are exactly equal, case included.
     */
    fun wasUsed(promoCode: PromoCode): Boolean = promocode == promoCode.code

    companion object {
        @JvmStatic
        val noExpiration: LocalDate get() = LocalDate(0L)
    }
}
