package com.draviria.android.feature.search.travelparams.api

import com.draviria.android.shared.base.domain.model.GeoPoint
import com.draviria.android.shared.units.length.Length

sealed interface Departure : Location {

    /** Every place this departure names (the centre of a radius). */
    val allPlaces: List<Place>
        get() = when (this) {
            is Places -> places
            is Radius -> listOf(place)
            else -> emptyList()
        }

    /** The first of them, if any. */
    val firstPlace: Place?
        get() = allPlaces.firstOrNull()

    data object NotSet : Departure

    /** To be replaced by the user's default place (see ITravelParamsNormalizer). */
    data object Default : Departure

    data class Places(val places: List<Place>) : Departure {
        constructor(place: Place) : this(listOf(place))
    }

    data class Radius(val place: Place, val radius: Length) : Departure

    /** Parsed from a deep link; the places are looked up by the normalizer. */
    data class RequiresNormalization(val type: Type) : Departure {
        sealed interface Type : java.io.Serializable {
            data class Ids(val ids: Set<String>) : Type
            data class IdRadius(val id: String, val radius: Length, val name: String?) : Type
            data class Positions(val geoPoints: Set<GeoPoint>) : Type
            data class PositionRadius(val geoPoint: GeoPoint, val radius: Length, val name: String?) : Type
        }
    }
}
