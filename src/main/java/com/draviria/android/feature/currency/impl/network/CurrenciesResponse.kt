/*
 * JSON shapes for the currencies configuration, nested as currencies holding a supported list and
 * an enabled list, with snake_case keys mapped by @Json. enabled_currencies holds plain codes,
 * while each supported entry carries its name, affiliate ids and a precision that arrives as a
 * String rather than the Int used by the domain Currency.
 */
package com.draviria.android.feature.currency.impl.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CurrenciesResponse(
    val currencies: Currencies,
) {

    @JsonClass(generateAdapter = true)
    data class Currencies(
        @Json(name = "supported_currencies") val supportedCurrencies: List<Currency>,
        @Json(name = "enabled_currencies") val enabledCurrencies: List<String>,
    ) {

        @JsonClass(generateAdapter = true)
        data class Currency(
            val code: String,
            val name: String,
            val precision: String,
            @Json(name = "affil_id") val affilIds: List<String>,
        )
    }
}
