/*
 * Holds a terminal's point coordinates, a bounding box given by its north-east and south-west
 * corners, a terminal name and an airport flag. Every property has a default.
 */
package com.evtevia.skypicker.model.exploreairport.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Marked for a generated Moshi adapter, which is TerminalLocationJsonAdapter. It maps the
 * snake_case JSON names onto the corner fields.
 */
@JsonClass(generateAdapter = true)
data class TerminalLocation(

        var longitude: Double = 0.0,

        var latitude: Double = 0.0,

        @field:Json(name = "ne_lon")
        var neLon: Double = 0.0,

        @field:Json(name = "ne_lat")
        var neLat: Double = 0.0,

        @field:Json(name = "sw_lon")
        var swLon: Double = 0.0,

        @field:Json(name = "sw_lat")
        var swLat: Double = 0.0,

        var terminal: String = "",

        var isAirportLocation: Boolean = false
) : JsonObject() {

    /**
     * Only the six coordinates are checked, so a location with a terminal name but all coordinates
     * at 0.0 still counts as empty.
     */
    fun isEmpty() = longitude == 0.0 && latitude == 0.0 &&
            neLon == 0.0 && neLat == 0.0 && swLon == 0.0 && swLat == 0.0

}
