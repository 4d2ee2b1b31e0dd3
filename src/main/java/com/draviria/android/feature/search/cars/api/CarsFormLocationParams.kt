/*
 * Holds a car-search location that can be stored with Java serialization or as Moshi JSON. It is
 * built from a picked SimplePlace and converted into a CarLocationParams.
 */
package com.draviria.android.feature.search.cars.api

import com.draviria.android.feature.ancillaries.thirdparty.api.cars.CarLocationParams
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlace
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property has a default, so a JSON object or constructor call that omits a key still
 * produces an instance; -1L and empty strings stand for absent values.
 */
@JsonClass(generateAdapter = true)
data class CarsFormLocationParams(
    val locationId: Long = -1L,
    val city: String = "",
    val country: String = "",
    val name: String = "",
    val searchType: String = "",
    val placeType: String = "",
    val placeKey: String = "",
    val isDefault: Boolean = false,
    val lat: Float? = null,
    val lng: Float? = null
) : Serializable {

    companion object {

        /**
         * A non-numeric id such as "abc" falls back to -1L, and a null city or country becomes an
         * empty string; isDefault is always false here.
         */
        fun newInstance(simplePlace: SimplePlace): CarsFormLocationParams = CarsFormLocationParams(
            locationId = simplePlace.id.toLongOrNull() ?: -1L,
            city = simplePlace.city ?: "",
            country = simplePlace.country ?: "",
            name = simplePlace.name,
            searchType = simplePlace.searchType,
            placeType = simplePlace.placeType,
            placeKey = simplePlace.placeKey,
            isDefault = false,
            lat = simplePlace.lat,
            lng = simplePlace.lng
        )
    }

    /**
     * lat and lng are joined into one comma-separated string, so 52.5 and 13.4 give "52.5,13.4";
     * isDefault is not carried over.
     */
    fun toCarLocationParams(): CarLocationParams = CarLocationParams(
        locationId = locationId,
        city = city,
        country = country,
        name = name,
        searchType = searchType,
        placeType = placeType,
        placeKey = placeKey,
        coordinates = "$lat,$lng"
    )
}
