/*
 * Pairs an integer id with a type string for JSON; id defaults to -1 and type to empty.
 */
package com.evtevia.skypicker.model.exploreairport.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TerminalItemCategoryType(
    var id: Int = -1,
    var type: String = "",
) :
    JsonObject()
