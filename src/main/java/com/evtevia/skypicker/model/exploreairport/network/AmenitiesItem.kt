/*
 * Holds one amenity's two icon strings, name, kind and id, defaulting to empty text and -1.
 */
package com.evtevia.skypicker.model.exploreairport.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmenitiesItem(
    var icon_svg: String = "",
    var icon_png: String = "",
    var name: String = "",
    var kind: String = "",
    var id: Int = -1,
) : JsonObject()
