/*
 * Holds an id and type pair whose adapter Moshi builds, with absent keys defaulting to -1 and an
 * empty string.
 */
package com.evtevia.skypicker.model.exploreairport.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TerminalItemType(val id: Int = -1,
                            val type: String = "") : JsonObject()
