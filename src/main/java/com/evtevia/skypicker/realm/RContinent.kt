/*
 * Realm-stored continent that keeps only its id and linked RPlace, while its regions, countries,
 * subdivisions, territories and cities live in memory. Callers fill those lists through the add
 * methods before asking for an airport: getBestAirport walks a rank-sorted copy of cities and
 * returns the first city's bestAirport that is not null, so an empty city list gives null.
 */
package com.evtevia.skypicker.realm

import com.evtevia.skypicker.model.init.PlacesResponse
import io.realm.RealmObject
import io.realm.annotations.Ignore
import java.io.Serializable
import java.util.Collections

@Suppress(names = ["unused", "CanBeParameter", "PropertyName"])
open class RContinent(id: String = "",
                      place: RPlace? = null) : RealmObject(), Serializable {
    companion object {
        /**
         * Each call creates a new anonymous subclass with default id and null place; RRegion and
         * RTerritory use it as their starting continent value.
         */
        fun getEmptyInstance(): RContinent {
            return object : RContinent() {
                private val isEmpty = true
            }
        }
    }

    var id: String = id
        private set

    var place: RPlace? = place
        private set

    // Filled in memory through the add* methods; not stored in Realm.
    @Ignore
    val regions: MutableList<RRegion> = ArrayList()

    @Ignore
    val countries: MutableList<RCountry> = ArrayList()

    @Ignore
    private val subdivisions: MutableList<RSubdivision> = ArrayList()

    @Ignore
    private val territories: MutableList<RTerritory> = ArrayList()

    @Ignore
    val cities: MutableList<RCity> = ArrayList()

    constructor(place: PlacesResponse.Place, realmPlace: RPlace) : this(place.id, realmPlace)

    val name: String?
        get() = place?.name

    fun addRegion(region: RRegion) {
        regions.add(region)
    }

    fun addCountry(country: RCountry) {
        countries.add(country)
    }

    fun addSubdivision(subdivision: RSubdivision) {
        subdivisions.add(subdivision)
    }

    fun addTerritory(territory: RTerritory) {
        territories.add(territory)
    }

    fun addCity(city: RCity) {
        cities.add(city)
    }

    fun getBestAirport(): RAirport? {
        // Example: if the first city by rank has no best airport and the second has one, the
        // second city's airport is returned.
        for (city in sortedCitiesByRank) {
            val best = city.bestAirport

            if (best != null) {
                return best
            }
        }

        return null
    }

    private val sortedCitiesByRank: List<RCity>
        get() {
            if (cities.isEmpty()) {
                return emptyList()
            }

            val sortedCities = ArrayList(cities)
            Collections.sort(sortedCities, RCity.RankComparator())

            return sortedCities
        }
}
