/*
 * Models one place handled by the simple place picker, with a default for every property so an
 * instance can be built from any subset of named arguments. It implements Serializable and is read
 * and written as JSON by SimplePlaceJsonAdapter. equals and hashCode are overridden together, so
 * both cover the same eleven properties.
 */
package com.draviria.android.feature.search.simpleplacepicker.api

import com.draviria.android.shared.utils.extension.hash
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SimplePlace(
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

    // countryCode is intentionally left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // The is check also smart-casts other, which lets the field-by-field comparison below read
        // its properties directly.
        if (other !is SimplePlace || javaClass != other.javaClass) return false
        return id == other.id &&
            city == other.city &&
            country == other.country &&
            searchType == other.searchType &&
            placeType == other.placeType &&
            name == other.name &&
            type == other.type &&
            placeKey == other.placeKey &&
            lat == other.lat &&
            lng == other.lng &&
            isEmpty == other.isEmpty
    }

    override fun hashCode(): Int {
        return hash(id, city, country, searchType, placeType, name, type, placeKey, lat, lng, isEmpty)
    }

    /**
     * With no generated adapter, Moshi's standard enum handling applies, so a type is read and
     * written by its constant name, such as "CARS_PLACE".
     */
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

    companion object
}
