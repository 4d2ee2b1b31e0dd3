/*
 * Holds an optional currency, an optional float rate and an array of price segments, each with a
 * default.
 */
package com.draviria.android.search.watchdog.network

import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class GetSingleFlightPricesResponse(
    val currency: String? = null,
    @Alias(name = "currency_rate") val currencyRate: Float? = null,
    val data: Array<FlightPricesResponseSegment> = arrayOf()
) : JsonObject() {

    open val isEmpty: Boolean get() = false

    companion object {
        /**
         * Each access builds a new anonymous subclass whose isEmpty is true and whose data is an
         * empty array.
         */
        val emptyInstance: GetSingleFlightPricesResponse
            get() = object : GetSingleFlightPricesResponse(
                currency = null,
                currencyRate = null
            ) {
                override val isEmpty: Boolean
                    get() = true
            }
    }
}
