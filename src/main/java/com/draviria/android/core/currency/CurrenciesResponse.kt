/*
 * Moshi model of a currencies payload: a currencies object holding supported currency records and
 * enabled currency strings, with @Json mapping the snake_case keys.
 */
package com.draviria.android.core.currency

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CurrenciesResponse(
    val currencies: Currencies
) {

    @JsonClass(generateAdapter = true)
    class Currencies(
        @Json(name = "supported_currencies")
        val supportedCurrencies: List<Currency>,
        @Json(name = "enabled_currencies")
        val enabledCurrencies: List<String>
    ) {

        /**
         * precision is declared as a String, so any arithmetic on it needs parsing first.
         */
        @JsonClass(generateAdapter = true)
        class Currency(
                val code: String,
                val name: String,
                val precision: String,
                @Json(name = "affil_id")
                val affilIds: List<String>
        )
    }
}
