/*
 * Carries three required strings describing a restriction place; the annotation requests a
 * Moshi-generated JSON adapter.
 */
package com.evtevia.skypicker.logging.event.model.common

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestrictionPlace(
    val restrictionPlace: String,
    val restrictionPlaceType: String,
    val restrictionType: String
) : JsonObject()
