/*
 * Realm-stored territory that persists its id, code, linked RPlace and the ids of its continent,
 * region and country, while the matching objects and the city list are kept only in memory. The
 * three parent fields start as empty placeholders from getEmptyInstance and stay that way until
 * assigned. getBestAirport needs cities added first and returns the first non-null bestAirport in
 * rank order, or null.
 */
package com.evtevia.skypicker.realm

import com.evtevia.skypicker.model.init.PlacesResponse
import io.realm.RealmObject
import io.realm.annotations.Ignore
import java.io.Serializable
import java.util.Collections

@Suppress(names = ["CanBeParameter", "unused", "PropertyName"])
open class RTerritory(id: String = "",
                      code: String = "",
                      continentId: String? = null,
                      regionId: String? = null,
                      countryId: String? = null,
                      place: RPlace? = null) : RealmObject(), Serializable {
    companion object {
        fun getEmptyInstance(): RTerritory {
            return object : RTerritory() {
                private val isEmpty = true
            }
        }
    }

    var id: String = id
        private set

    private var code: String = code

    var continentId: String? = continentId
        private set

    var regionId: String? = regionId
        private set

    var countryId: String? = countryId
        private set

    var place: RPlace? = place
        private set

    // Filled in memory while building the place hierarchy; not stored in Realm.
    @Ignore
    var continent: RContinent = RContinent.getEmptyInstance()

    @Ignore
    var region: RRegion = RRegion.getEmptyInstance()

    @Ignore
    var country: RCountry = RCountry.getEmptyInstance()

    @Ignore
    val cities: MutableList<RCity> = ArrayList()

    /**
     * Parameters arrive as country, region, continent but are passed on in the primary order
     * continent, region, country; id and code are taken from the response place.
     */
    constructor(place: PlacesResponse.Place, realmPlace: RPlace,
                countryId: String?, regionId: String?, continentId: String?) :
            this(place.id, place.code, continentId, regionId, countryId, realmPlace)

    val name: String?
        get() = place?.name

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
     * Sorting a copy leaves cities in insertion order; for an empty list no copy is made.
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
