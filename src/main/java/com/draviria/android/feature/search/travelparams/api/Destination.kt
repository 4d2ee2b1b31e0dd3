package com.draviria.android.feature.search.travelparams.api

import com.draviria.android.shared.base.domain.model.GeoPoint

sealed interface Destination : Location {

    /** Every place this destination names. */
    val allPlaces: List<Place>
        get() = when (this) {
            is Places -> places
            else -> emptyList()
        }

    /** The first of them, if any. */
    val firstPlace: Place?
        get() = allPlaces.firstOrNull()

    data object Anywhere : Destination

    data class Places(val places: List<Place>) : Destination {
        constructor(place: Place) : this(listOf(place))
    }

    /** Parsed from a deep link; the places are looked up by the normalizer. */
    data class RequiresNormalization(val type: Type) : Destination {
        sealed interface Type : java.io.Serializable {
            data class Ids(val ids: Set<String>) : Type
            data class Positions(val geoPoints: Set<GeoPoint>) : Type
        }
    }
}
