package com.evtevia.skypicker.model.exploreairport.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so JSON missing any key still builds, with id -1 and empty
 * strings and lists standing in.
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
        var sections: MutableList<TerminalItemCategoryType> = mutableListOf(),
        var types: MutableList<TerminalItemType> = mutableListOf(),
        var categories: MutableList<AirportCategoryItem> = mutableListOf()
) : JsonObject()
