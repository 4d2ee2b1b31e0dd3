/*
 * Holds a currency, an optional rate and the price segments, each with a default, plus an isEmpty
 * flag that the companion's placeholder overrides to true.
 */
package com.draviria.android.search.travelform.network.response.aggregationflights

import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class CalendarPricesResponse(
        val currency: String? = null,
        @field:Alias(name = "currency_rate") val currencyRate: Float? = null,
        val data: Array<CalendarPricesResponseSegment> = arrayOf()
) : JsonObject() {
    companion object {
        val emptyInstance: CalendarPricesResponse
            get() = object : CalendarPricesResponse() {
                override val isEmpty: Boolean
                    get() = true
            }
    }

    open val isEmpty: Boolean
        get() = false
}
