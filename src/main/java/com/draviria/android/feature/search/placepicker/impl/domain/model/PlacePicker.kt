package com.draviria.android.feature.search.placepicker.impl.domain.model

import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import java.io.Serializable

/**
 * A place as the picker shows it. [id] is the older id ("prague_cz"), [umbrellaId] the umbrella id
 * ("City:prague_cz"); a city may hold its stations as [children]. Serializable: recent places are
 * stored serialized.
 */
data class PlacePicker(
    val id: String,
    val umbrellaId: String,
    val type: PlaceType,
    val source: PlacePickerSource,
    val detail: PlacePickerDetail,
    val parent: PlacePickerParent,
    val children: List<PlacePicker>
) : Serializable {

    /**
     * The place a search goes from or to; a station keeps the city its parent names.
     */
    fun asPlace(): Place = Place(
        id = umbrellaId,
        legacyId = id,
        name = detail.name,
        type = type,
        position = detail.position,
        city = (parent as? StationParent)
            ?.takeIf { it.umbrellaId.isNotEmpty() }
            ?.let { Place.City(id = it.umbrellaId, legacyId = it.id, name = it.name) }
    )
}
