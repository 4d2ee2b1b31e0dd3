/*
 * Realm-stored region that persists its id, linked RPlace and continentId, while the continent
 * object and the child country, subdivision, territory and city lists exist only in memory.
 * continent starts as an empty placeholder and keeps it until code assigns the real continent.
 * getBestAirport relies on cities having been added: it sorts a copy by RCity.RankComparator and
 * returns the first non-null bestAirport.
 */
package com.evtevia.skypicker.realm

import com.evtevia.skypicker.model.init.PlacesResponse
import io.realm.RealmObject
import io.realm.annotations.Ignore
import java.io.Serializable
import java.util.Collections

@Suppress(names = ["PropertyName", "unused", "CanBeParameter"])
open class RRegion(id: String = "",
                   place: RPlace? = null,
                   continentId: String? = null) : RealmObject(), Serializable {
    companion object {
        fun getEmptyInstance(): RRegion {
            return object : RRegion() {
                private val isEmpty = true
            }
        }
    }

    var id: String = id
        private set

    var place: RPlace? = place
        private set

    /**
     * Only the id is stored; the continent field holds the matching object in memory.
     */
    var continentId: String? = continentId
        private set

    // Filled in memory while building the place hierarchy; not stored in Realm.
    @Ignore
    var continent: RContinent = RContinent.getEmptyInstance()

    @Ignore
    val countries: MutableList<RCountry> = ArrayList()

    @Ignore
    private val subdivisions: MutableList<RSubdivision> = ArrayList()

    @Ignore
    private val territories: MutableList<RTerritory> = ArrayList()

    @Ignore
    val cities: MutableList<RCity> = ArrayList()

    /**
     * Takes the id from the response place; continentId may be null.
     */
    constructor(place: PlacesResponse.Place, realmPlace: RPlace, continentId: String?) :
            this(place.id, realmPlace, continentId)

    val name: String?
        get() = place?.name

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
        for (city in sortedCitiesByRank) {
            val best = city.bestAirport

            if (best != null) {
                return best
            }
        }

        return null
    }

    /**
     * Copies cities so the list keeps its insertion order; the sort runs again on each access, and
     * an empty list skips it.
     */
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
