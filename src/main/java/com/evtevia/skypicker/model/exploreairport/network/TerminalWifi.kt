/*
 * Holds one terminal Wi-Fi entry from JSON: a network name, two texts and an unlimited flag. The
 * strings default to empty.
 */
package com.evtevia.skypicker.model.exploreairport.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TerminalWifi(
        var ssid: String? = "",
        var short_description: String? = "",
        var description: String? = "",
        var unlimited_wifi: Boolean = false
) : JsonObject()
