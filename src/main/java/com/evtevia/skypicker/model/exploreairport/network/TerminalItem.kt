/*
 * Holds one terminal item's string fields plus integer id lists for section, categories and
 * amenities, and nested AmenitiesItem and Bullet lists, all defaulting to empty.
 */
package com.evtevia.skypicker.model.exploreairport.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

/**
 * Numeric defaults are -1, except terminalId, which is -2; only categories is read-only.
 */
@JsonClass(generateAdapter = true)
data class TerminalItem(
    var id: Int = -1, var key: String = "", var terminalId: Int = -2, var type: Int = -1,
    var image: String = "", var title: String = "", var sub_title: String = "",
    var description: String = "",
    var terms: String = "", var updated_at: String = "",
    var section: List<Int> = ArrayList(),
    val categories: List<Int> = ArrayList(),
    var amenities: List<Int> = ArrayList(),
    var amenitiesData: List<AmenitiesItem> = ArrayList(),
    var bullets: List<Bullet> = ArrayList()
) : JsonObject()
