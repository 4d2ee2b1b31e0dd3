/*
 * Holds one terminal's data as a Moshi-mapped data class; the id defaults to -1, strings and lists
 * default to empty, so any key missing from JSON still leaves a usable value.
 */
package com.evtevia.skypicker.model.exploreairport.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi codegen produce TerminalModelJsonAdapter, which reaches these
 * defaults through the synthetic default-arguments constructor.
 */
@JsonClass(generateAdapter = true)
data class TerminalModel(
        var id: Int = -1,
        var name: String = "",
        var terminal: String = "",
        var image: String = "",
        var iata_code: String = "",
        val location: TerminalLocation = TerminalLocation(),
        val items: MutableList<TerminalItem> = mutableListOf(),
        val wifis: MutableList<TerminalWifi> = mutableListOf(),
        var sections: List<TerminalItemCategoryType> = listOf(),
        var types: List<TerminalItemType> = listOf(),
        var categories: List<AirportCategoryItem> = listOf()
) : JsonObject()
