/*
 * Holds one keyed, titled text entry for JSON, with every field defaulting to empty.
 */
package com.evtevia.skypicker.model.exploreairport.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bullet(var title: String = "", var key: String = "", var text: String = "") :
    JsonObject()
