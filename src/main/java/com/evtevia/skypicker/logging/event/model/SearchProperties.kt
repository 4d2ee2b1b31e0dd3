/*
 * Infant, child and adult counts for search logging, read and written as JSON by
 * SearchPropertiesJsonAdapter.
 */
package com.evtevia.skypicker.logging.event.model

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchProperties(
    val numberOfInfants: Int,
    val numberOfChildren: Int,
    val numberOfAdults: Int
) : JsonObject()
