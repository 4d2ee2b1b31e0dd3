/*
 * Promo code data with its value, threshold and expiry, serialised through a Moshi-generated
 * adapter.
 */
package com.draviria.android.booking.model.logic

import com.draviria.android.payment.model.logic.PromoCode
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass
import org.joda.time.LocalDate

@JsonClass(generateAdapter = true)
data class PendingPromocode(
        val promocode: String = "",
        val promocodeValue: Double = 0.0,
        val promocodeThreshold: Double = 0.0,
        val promocodeExpiration: LocalDate = getNoExpiration()
) : JsonObject() {

    /**
     * Computed once at construction from promocode, so an instance built with the defaults reports
     * isEmpty as true.
     */
    val isEmpty = (promocode.length == 0)

    fun wasUsed(promoCode: PromoCode) = promocode == promoCode.code

    companion object {
        /**
         * A date at epoch zero, used as the default promocodeExpiration.
         */
        @JvmStatic
        fun getNoExpiration() = LocalDate(0L)
    }
}
