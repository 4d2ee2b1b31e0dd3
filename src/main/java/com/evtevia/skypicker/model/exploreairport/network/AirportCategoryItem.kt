/*
 * Holds one airport category's id and name, which keep the defaults -1 and empty when the JSON
 * omits them.
 */
package com.evtevia.skypicker.model.exploreairport.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data
class AirportCategoryItem (
    var id: Int = -1,
    var name: String = ""
) : JsonObject()
