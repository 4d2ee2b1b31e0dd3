/*
 * Lists the sort orders for top results, each constant tied to one lowercase wire string. Moshi
 * reads and writes a constant through its @Json name, while toString returns the constructor
 * string. The two paths give the same text only while both strings stay equal.
 */
package com.draviria.android.search.travelform.network.response.traveltip

import com.squareup.moshi.Json

enum class TopResultSort(private val apiRepresentation: String) {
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

    @Json(name = "source_takeoff_asc")
    SOURCE_TAKEOFF_ASC("source_takeoff_asc"),

    @Json(name = "source_takeoff_desc")
    SOURCE_TAKEOFF_DESC("source_takeoff_desc"),

    @Json(name = "source_landing_asc")
    SOURCE_LANDING_ASC("source_landing_asc"),

    @Json(name = "source_landing_desc")
    SOURCE_LANDING_DESC("source_landing_desc"),

    @Json(name = "destination_takeoff_asc")
    DESTINATION_TAKEOFF_ASC("destination_takeoff_asc"),

    @Json(name = "destination_takeoff_desc")
    DESTINATION_TAKEOFF_DESC("destination_takeoff_desc"),

    @Json(name = "destination_landing_asc")
    DESTINATION_LANDING_ASC("destination_landing_asc"),

    @Json(name = "destination_landing_desc")
    DESTINATION_LANDING_DESC("destination_landing_desc");

    /**
     * String templates and concatenation use this value rather than the enum name, so
     * SOURCE_TAKEOFF_ASC prints as "source_takeoff_asc".
     */
    override fun toString() = apiRepresentation
}
