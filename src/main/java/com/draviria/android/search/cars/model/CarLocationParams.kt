/*
 * Holds one car-search location as a serializable value that can be mapped to JSON, and builds it
 * from three source types through companion factory methods. Each factory copies what its source
 * offers and fills the rest with empty strings or -1, so text fields are never null.
 */
package com.draviria.android.search.cars.model

import com.draviria.android.search.cars.engine.CarsEngine
import com.draviria.android.search.cars.viewmodel.CarLocation
import com.draviria.android.search.viewmodel.SimplePlace
import com.squareup.moshi.JsonClass
import com.evtevia.skypicker.realm.RPlace
import java.io.Serializable
import okhttp3.internal.toLongOrDefault

/**
 * Every property has a default, so JSON missing any key still yields an instance; -1 in locationId
 * marks an unknown identifier.
 */
@JsonClass(generateAdapter = true)
data class CarLocationParams(
        val locationId: Long = -1,
        val city: String = "",
        val country: String = "",
        val name: String = "",
        val searchType: String = "",
        val placeType: String = "",
        val placeKey: String = "",
        val isDefault: Boolean = false
) : Serializable {
    companion object {

        /**
         * The caller supplies placeType. searchType and placeKey are left empty.
         */
        fun newInstance(location: CarLocation, placeType: String): CarLocationParams =
                CarLocationParams(
                        locationId = location.locationId,
                        city = location.city,
                        country = location.country,
                        name = location.name,
                        searchType = "",
                        placeType = placeType,
                        placeKey = ""
                )

        /**
         * A non-numeric id such as "abc" falls back to -1 through toLongOrDefault. A null city or
         * country becomes an empty string.
         */
        fun newInstance(simplePlace: SimplePlace): CarLocationParams =
                CarLocationParams(
                        locationId = simplePlace.id.toLongOrDefault(-1L),
                        city = simplePlace.city ?: "",
                        country = simplePlace.country ?: "",
                        name = simplePlace.name,
                        searchType = simplePlace.searchType,
                        placeType = simplePlace.placeType,
                        placeKey = simplePlace.placeKey
                )

        /**
         * Place type is the AIRPORT code when isAirport is true, otherwise the CITY code;
         * locationId is never taken from the place and stays -1.
         */
        fun newInstance(place: RPlace): CarLocationParams =
                CarLocationParams(
                        locationId = -1,
                        city = place.cityName ?: "",
                        country = place.countryName ?: "",
                        name = place.name,
                        searchType = CarsEngine.SearchType.LOCATION.code,
                        placeType = if (place.isAirport) CarsEngine.PlaceType.AIRPORT.code else CarsEngine.PlaceType.CITY.code,
                        placeKey = ""
                )
    }
}
