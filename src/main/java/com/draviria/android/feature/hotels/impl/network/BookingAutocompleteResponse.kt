/*
 * Moshi model of the autocomplete body: a result list whose items map city_name and country_name
 * onto camelCase properties, while latitude and longitude may be null.
 */
package com.draviria.android.feature.hotels.impl.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class BookingAutocompleteResponse(
    val result: List<AutocompleteResult>
) {

    @JsonClass(generateAdapter = true)
    data class AutocompleteResult(
        val id: Int,
        val type: String,
        @Json(name = "city_name")
        val cityName: String,
        val country: String,
        @Json(name = "country_name")
        val countryName: String,
        val latitude: Float?,
        val longitude: Float?
    )
}
