/*
 * Holds a place chosen in a search form as a serializable value that Moshi can read and write,
 * tagged with a SimplePlaceType. The companion factories fill it from a stored RPlace, a hotel
 * city, or either of two car location responses, and each source leaves a different set of fields
 * at their defaults. Equality and hashing use the same eleven fields, so instances work as map
 * keys and in distinct checks.
 */
package com.draviria.android.search.viewmodel

import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.search.cars.network.ResultNativeCarsLocation
import com.draviria.android.search.cars.network.ResultRentalCarLocation
import com.draviria.android.search.rooms.engine.RoomsEngine
import com.draviria.mobile.util.extension.hash
import com.squareup.moshi.JsonClass
import com.evtevia.skypicker.realm.RPlace
import java.io.Serializable

/**
 * With the generated adapter, JSON that lacks a key gets that key's constructor default, for
 * example "" for id.
 */
@JsonClass(generateAdapter = true)
class SimplePlace(
        val id: String = "",
        val city: String? = null,
        val country: String? = null,
        val searchType: String = "",
        val placeType: String = "",
        val name: String = "",
        val type: SimplePlaceType = SimplePlaceType.NONE,
        val placeKey: String = "",
        val lat: Float? = null,
        val lng: Float? = null,
        val isEmpty: Boolean = false,
        val countryCode: String = ""
) : Serializable {

    @JsonClass(generateAdapter = false)
    enum class SimplePlaceType {
        NONE,
        EXPLORE_AIRPORT,
        EXPLORE_DESTINATION,
        CARS_PLACE,
        ROOMS_PLACE,
        CARS_PLACE_CURRENT_LOCATION,
        ROOMS_PLACE_CURRENT_LOCATION
    }

    /**
     * @return new instance with a current location [SimplePlaceType] derived from the current type of [SimplePlace];
     *         the country code is reset.
     */
    fun newInstanceSimplePlaceTypeCurrentLocation(): SimplePlace {
        // CARS_PLACE maps to CARS_PLACE_CURRENT_LOCATION, and ROOMS_PLACE maps to
        // ROOMS_PLACE_CURRENT_LOCATION. The current-location types keep their value, and
        // EXPLORE_AIRPORT stays unchanged. NONE and EXPLORE_DESTINATION both become
        // EXPLORE_DESTINATION.
        val type = when (this.type) {
            SimplePlaceType.CARS_PLACE, SimplePlaceType.CARS_PLACE_CURRENT_LOCATION -> SimplePlaceType.CARS_PLACE_CURRENT_LOCATION
            SimplePlaceType.ROOMS_PLACE, SimplePlaceType.ROOMS_PLACE_CURRENT_LOCATION -> SimplePlaceType.ROOMS_PLACE_CURRENT_LOCATION
            SimplePlaceType.EXPLORE_AIRPORT -> SimplePlaceType.EXPLORE_AIRPORT
            else -> SimplePlaceType.EXPLORE_DESTINATION
        }

        // The positional arguments stop before countryCode, so it takes its default "".
        return SimplePlace(id, city, country, searchType, placeType, name, type, placeKey, lat, lng, isEmpty)
    }

    // countryCode is not part of equality
    override fun equals(other: Any?): Boolean {
        // The class check rejects subclasses, and the following is-check gives the smart cast that
        // the field comparisons need.
        return when {
            this === other -> true
            other == null -> false
            javaClass != other.javaClass -> false
            other !is SimplePlace -> false
            id != other.id -> false
            city != other.city -> false
            country != other.country -> false
            searchType != other.searchType -> false
            placeType != other.placeType -> false
            name != other.name -> false
            type != other.type -> false
            placeKey != other.placeKey -> false
            lat != other.lat -> false
            lng != other.lng -> false
            isEmpty != other.isEmpty -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // This hashes exactly the fields compared in equals, so equal instances always produce
        // equal hashes.
        return hash(id, city, country, searchType, placeType, name, type, placeKey, lat, lng, isEmpty)
    }

    companion object {
        fun newEmptyInstance(): SimplePlace {
            // Every other field keeps its default, so this differs from SimplePlace() only through
            // isEmpty, and the two are not equal.
            return SimplePlace(isEmpty = true)
        }

        /**
         * searchType, placeType and placeKey stay "". A missing position yields null lat and lng.
         * Coordinates are narrowed from double to float.
         */
        fun newInstance(place: RPlace): SimplePlace {
            return SimplePlace(
                    id = place.id,
                    city = place.cityName,
                    country = place.countryName,
                    name = place.name,
                    type = if (place.isAirport) SimplePlaceType.EXPLORE_AIRPORT else SimplePlaceType.EXPLORE_DESTINATION,
                    lat = place.position?.latitude?.toFloat(),
                    lng = place.position?.longitude?.toFloat()
            )
        }

        /**
         * This copies every compared field but replaces the type, and countryCode is not carried
         * over, so it becomes "".
         */
        fun newInstance(simplePlace: SimplePlace, type: SimplePlaceType): SimplePlace {
            return SimplePlace(
                    simplePlace.id,
                    simplePlace.city,
                    simplePlace.country,
                    simplePlace.searchType,
                    simplePlace.placeType,
                    simplePlace.name,
                    type,
                    simplePlace.placeKey,
                    simplePlace.lat,
                    simplePlace.lng,
                    simplePlace.isEmpty
            )
        }

        /**
         * Only the lookup uses the uppercased code. Inside run, countryCode resolves to
         * hotelCity's own value, so "de" is looked up as "DE" but stored as "de". A null code
         * gives "" for both country and countryCode. The city stays null.
         */
        fun newInstance(hotelCity: RoomsEngine.HotelCity, localesHelper: LocalesHelper): SimplePlace {
            val cityCode = hotelCity.countryCode?.uppercase()
            return hotelCity.run {
                SimplePlace(
                        id = id,
                        country = cityCode?.let { localesHelper.getCountryName(it) } ?: "",
                        name = name ?: "",
                        type = SimplePlaceType.ROOMS_PLACE,
                        lat = hotelCity.location?.lat,
                        lng = hotelCity.location?.lng,
                        countryCode = countryCode ?: ""
                )
            }
        }

        /**
         * The location id is converted with toString. Coordinates stay null and countryCode stays
         * "".
         */
        fun newInstance(location: ResultNativeCarsLocation.NativeCarsLocationResponse.DetailNativeCarsLocation): SimplePlace {
            return SimplePlace(
                    id = location.locationId.toString(),
                    city = location.city,
                    country = location.country,
                    searchType = location.searchType,
                    placeType = location.placeType,
                    name = location.name,
                    type = SimplePlaceType.CARS_PLACE,
                    placeKey = location.placeKey
            )
        }

        /**
         * Same mapping as the native cars factory, except that locationId is used directly as the
         * id without conversion.
         */
        fun newInstance(location: ResultRentalCarLocation.RentalCarLocationResponse.DetailRentalCarLocation): SimplePlace {
            return SimplePlace(
                    id = location.locationId,
                    city = location.city,
                    country = location.country,
                    searchType = location.searchType,
                    placeType = location.placeType,
                    name = location.name,
                    type = SimplePlaceType.CARS_PLACE,
                    placeKey = location.placeKey
            )
        }
    }

}
