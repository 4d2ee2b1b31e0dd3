/*
 * Models a place returned by the API as one of five sealed subclasses that share id, legacyId,
 * name and an optional gps. Each level can point to an optional enclosing place, forming the chain
 * Station, City, Country, Region, Continent; Country also carries an optional list of
 * UmbrellaBestCity.
 */
package com.draviria.android.feature.places.impl.network.model.response

import android.annotation.SuppressLint
import com.draviria.android.feature.places.impl.network.model.UmbrellaGps
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

/**
 * The same five subclasses are registered by label in UmbrellaPlaceJsonAdapter, so adding one here
 * needs a matching withSubtype there.
 */
@Union(
    unionTypes = [
        UmbrellaPlace.Station::class,
        UmbrellaPlace.City::class,
        UmbrellaPlace.Country::class,
        UmbrellaPlace.Region::class,
        UmbrellaPlace.Continent::class,
    ]
)
@JsonClass(generateAdapter = true)
@SuppressLint("MoshiUsageUseData,MoshiUsageParamNeedsInit")
sealed class UmbrellaPlace(
    val id: String,
    val legacyId: String,
    val name: String,
    val gps: UmbrellaGps?,
) {
    @JsonClass(generateAdapter = true)
    class Station(
        id: String,
        legacyId: String,
        name: String,
        gps: UmbrellaGps?,
        val city: City?,
    ) : UmbrellaPlace(id, legacyId, name, gps)

    @JsonClass(generateAdapter = true)
    class City(
        id: String,
        legacyId: String,
        name: String,
        gps: UmbrellaGps?,
        val country: Country?,
    ) : UmbrellaPlace(id, legacyId, name, gps)

    @JsonClass(generateAdapter = true)
    class Country(
        id: String,
        legacyId: String,
        name: String,
        gps: UmbrellaGps?,
        val region: Region?,
        val cities: List<UmbrellaBestCity>?,
    ) : UmbrellaPlace(id, legacyId, name, gps)

    @JsonClass(generateAdapter = true)
    class Region(
        id: String,
        legacyId: String,
        name: String,
        gps: UmbrellaGps?,
        val continent: Continent?,
    ) : UmbrellaPlace(id, legacyId, name, gps)

    @JsonClass(generateAdapter = true)
    class Continent(
        id: String,
        legacyId: String,
        name: String,
        gps: UmbrellaGps?,
    ) : UmbrellaPlace(id, legacyId, name, gps)
}
