/*
 * Holds a list of countries, each with a country code and its states, all deserialized from JSON;
 * every field has an empty default when absent.
 */
package com.evtevia.skypicker.helper

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryStates(val countries: List<Country> = emptyList()) : JsonObject() {

    @JsonClass(generateAdapter = true)
    data class Country(val countryCode: String = "", val states: List<State> = emptyList()) : JsonObject()

    @JsonClass(generateAdapter = true)
    data class State(val name: String = "", val code: String = "") : JsonObject() {
        /**
         * Renders a state as its name alone, without its code.
         */
        override fun toString(): String = name
    }
}
