package com.draviria.android.feature.search.travelparams.api

import com.draviria.android.shared.base.domain.model.GeoPoint
import java.io.Serializable

/**
 * A place a search goes from or to. [id] is the umbrella id ("City:vienna_at"), [legacyId] the
 * older id ("vienna_at"); [city] is the city a station lies in.
 */
data class Place(
    val id: String,
    val legacyId: String,
    val name: String,
    val type: PlaceType,
    val position: GeoPoint? = null,
    val city: City? = null,
) : Serializable {

    data class City(
        val id: String,
        val legacyId: String,
        val name: String,
    ) : Serializable
}
