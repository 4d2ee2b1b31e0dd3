// Stands in for the renamed travel-guide SDK's com.brilabex.travel.sdk.places.model.Place (not served here): a place of
// the travel guide with its position, short text, thumbnail, rating and categories.
package com.brilabex.travel.sdk.places.model

import com.brilabex.travel.sdk.places.model.geo.LatLng
import com.brilabex.travel.sdk.places.model.geo.LatLngBounds

open class Place(
    val id: String,
    val level: Level,
    val name: String,
    val nameSuffix: String?,
    val location: LatLng,
    val boundingBox: LatLngBounds?,
    val perex: String?,
    val thumbnailUrl: String?,
    val rating: Float,
    val categories: List<Category>,
    val parentIds: List<String>
)
