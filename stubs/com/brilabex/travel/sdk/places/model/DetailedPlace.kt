// Stands in for the renamed travel-guide SDK's com.brilabex.travel.sdk.places.model.DetailedPlace (not served here): a
// place with its detail (Detail.kt).
package com.brilabex.travel.sdk.places.model

import com.brilabex.travel.sdk.places.model.geo.LatLng
import com.brilabex.travel.sdk.places.model.geo.LatLngBounds

class DetailedPlace(
    id: String,
    level: Level,
    name: String,
    nameSuffix: String?,
    location: LatLng,
    boundingBox: LatLngBounds?,
    perex: String?,
    thumbnailUrl: String?,
    rating: Float,
    categories: List<Category>,
    parentIds: List<String>,
    val duration: Int?,
    val detail: Detail
) : Place(id, level, name, nameSuffix, location, boundingBox, perex, thumbnailUrl, rating, categories, parentIds) {

    class Reference(
        val title: String,
        val type: String,
        val url: String
    )
}
