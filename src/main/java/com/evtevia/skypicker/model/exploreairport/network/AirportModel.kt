/*
 * Holds one airport parsed from JSON: its text fields, a timestamp, and lists of sections, types,
 * amenities, categories and terminals, which default to empty values or -1.
 */
package com.evtevia.skypicker.model.exploreairport.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data
class AirportModel (
    var iata: String = "",
    var timestamp: Long = -1L,
    var image: String = "",
    var name: String = "",
    var city: String = "",
    var sections : List<TerminalItemCategoryType> = arrayListOf(),
    var types : List<TerminalItemType> = arrayListOf(),
    var amenities : List<AmenitiesItem> = arrayListOf(),
    var categories : List<AirportCategoryItem> = arrayListOf(),
    var terminals: List<TerminalModel> = arrayListOf()
) : JsonObject() {

    companion object {
        const val ALL_TERMINAL_ID = -2
    }

    /**
     * Only a blank iata makes the model empty, so a default-constructed instance counts as empty.
     */
    fun isEmpty() = iata.isBlank()
}
