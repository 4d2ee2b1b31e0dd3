/*
 * Lists the sort orders a request can use, each tied to one lowercase string that serves both as
 * its Moshi JSON name and as its toString result.
 */
package com.draviria.android.search.travelform.network.request

import com.squareup.moshi.Json

enum class Sort(private val apiRepresentation: String) {
    @Json(name = "quality")
    QUALITY("quality"),

    @Json(name = "price")
    PRICE("price"),

    @Json(name = "date")
    DATE("date"),

    @Json(name = "duration")
    DURATION("duration"),

    @Json(name = "popularity")
    POPULARITY("popularity"),

    @Json(name = "source_takeoff")
    SOURCE_TAKEOFF("source_takeoff"),

    @Json(name = "source_landing")
    SOURCE_LANDING("source_landing"),

    @Json(name = "destination_takeoff")
    DESTINATION_TAKEOFF("destination_takeoff"),

    @Json(name = "destination_landing")
    DESTINATION_LANDING("destination_landing");

    override fun toString() = apiRepresentation
}
