/*
 * Builds an in-memory place hierarchy from a flat list of RPlace records. loadIntoMaps sorts each
 * record into a per-type map keyed by id, may turn some countries into subdivisions, then reorders
 * every map. connectPlaces must run after that, because it finds parents by id in those maps and
 * sets links in both directions. The two getters then hand out copies of the city and airport
 * maps' values in their sorted order.
 */
package com.evtevia.skypicker.cache.utils

import com.evtevia.skypicker.constant.Config
import com.evtevia.skypicker.realm.RAirport
import com.evtevia.skypicker.realm.RCity
import com.evtevia.skypicker.realm.RContinent
import com.evtevia.skypicker.realm.RCountry
import com.evtevia.skypicker.realm.RPlace
import com.evtevia.skypicker.realm.RRegion
import com.evtevia.skypicker.realm.RStation
import com.evtevia.skypicker.realm.RSubdivision
import com.evtevia.skypicker.realm.RTerritory
import timber.log.Timber

class PlacesConnector {
    /**
     * The eight maps are the shared state for every step; they are vars because sortMaps replaces
     * each one with a newly ordered copy.
     */
    private var continentsMap: MutableMap<String, RContinent> = mutableMapOf()
    private var regionsMap: MutableMap<String, RRegion> = mutableMapOf()
    private var countriesMap: MutableMap<String, RCountry> = mutableMapOf()
    private var subdivisionsMap: MutableMap<String, RSubdivision> = mutableMapOf()
    private var territoriesMap: MutableMap<String, RTerritory> = mutableMapOf()
    private var citiesMap: MutableMap<String, RCity> = mutableMapOf()
    private var stationsMap: MutableMap<String, RStation> = mutableMapOf()
    private var airportsMap: MutableMap<String, RAirport> = mutableMapOf()

    /**
     * A later record with an id already in its map overwrites the earlier one. Place types with no
     * branch below are skipped.
     */
    private fun load(places: List<RPlace>) {
        val startTime = System.currentTimeMillis()
        places.forEach {
            when (it.placeType) {
                RPlace.PlaceType.AIRPORT -> airportsMap[it.id] = it.airport
                // Both station kinds share one map; sortMaps orders them by typeRank first.
                RPlace.PlaceType.STATION,
                RPlace.PlaceType.BUS_STATION -> stationsMap[it.id] = it.station
                RPlace.PlaceType.CITY -> citiesMap[it.id] = it.city
                RPlace.PlaceType.TERRITORY -> territoriesMap[it.id] = it.territory
                RPlace.PlaceType.SUBDIVISION -> subdivisionsMap[it.id] = it.subdivision
                RPlace.PlaceType.COUNTRY -> countriesMap[it.id] = it.country
                RPlace.PlaceType.REGION -> regionsMap[it.id] = it.region
                RPlace.PlaceType.CONTINENT -> continentsMap[it.id] = it.continent
                else -> {
                }
            }
        }

        Timber.d("loadingCaches took: %d ms ", System.currentTimeMillis() - startTime)
    }

    /**
     * sortedWith followed by toMap gives an insertion-ordered map, so later iteration and the
     * getters follow rank, then name. compareBy puts null keys, such as a missing place, before
     * all non-null values.
     */
    private fun sortMaps() {
        val startTime = System.currentTimeMillis()

        airportsMap = airportsMap.entries.asSequence().sortedWith(compareBy({ it.value.place?.rank }, { it.value.place?.name })).map { it.key to it.value }.toMap().toMutableMap()

        // Stations get an extra leading key, so a lower typeRank wins even against a better rank.
        stationsMap = stationsMap.entries.asSequence().sortedWith(compareBy({ it.value.place?.typeRank } , { it.value.place?.rank }, { it.value.place?.name })).map { it.key to it.value }.toMap().toMutableMap()

        citiesMap = citiesMap.entries.asSequence().sortedWith(compareBy({ it.value.place?.rank }, { it.value.place?.name })).map { it.key to it.value }.toMap().toMutableMap()

        countriesMap = countriesMap.entries.asSequence().sortedWith(compareBy({ it.value.place?.rank }, { it.value.place?.name })).map { it.key to it.value }.toMap().toMutableMap()

        subdivisionsMap = subdivisionsMap.entries.asSequence().sortedWith(compareBy({ it.value.place?.rank }, { it.value.place?.name })).map { it.key to it.value }.toMap().toMutableMap()

        territoriesMap = territoriesMap.entries.asSequence().sortedWith(compareBy({ it.value.place?.rank }, { it.value.place?.name })).map { it.key to it.value }.toMap().toMutableMap()

        regionsMap = regionsMap.entries.asSequence().sortedWith(compareBy({ it.value.place?.rank }, { it.value.place?.name })).map { it.key to it.value }.toMap().toMutableMap()

        continentsMap = continentsMap.entries.asSequence().sortedWith(compareBy({ it.value.place?.rank }, { it.value.place?.name })).map { it.key to it.value }.toMap().toMutableMap()

        Timber.d("sortMaps took: %d ms ", System.currentTimeMillis() - startTime)
    }

    /**
     * Only links what loadIntoMaps already stored, so it must be called after it. A child whose
     * parent id has no entry in the matching map stays unlinked, with no error.
     */
    fun connectPlaces() {
        val startTime = System.currentTimeMillis()

        connectAirports()
        connectStations()
        connectCities()
        connectSubdivisions()
        connectTerritories()
        connectCountries()
        connectRegions()

        Timber.d("connectingPlaces() took %d ms", System.currentTimeMillis() - startTime)
    }

    /**
     * The country-to-subdivision step runs before sortMaps, so converted entries are placed in the
     * subdivision order along with the rest.
     */
    fun loadIntoMaps(places: List<RPlace>) {
        load(places)
        if (Config.BUILD_FLAVOR.isForChineseMarket) {
            updatePlacesForChina()
        }
        sortMaps()
    }

    /**
     * Returns a new list, so callers can't change the map, but the RCity objects are shared with
     * it.
     */
    fun getConnectedCities(): List<RCity> = ArrayList(citiesMap.values)

    fun getConnectedAirports(): List<RAirport> = ArrayList(airportsMap.values)

    /**
     * A city has no airport list until this step runs.
     */
    private fun connectAirports() {
        airportsMap.values.forEach {
            citiesMap[it.cityId]?.let { city ->
                city.addAirport(it)
                it.city = city
            }
        }
    }

    private fun connectStations() {
        stationsMap.values.forEach {
            citiesMap[it.cityId]?.let { city ->
                city.addStation(it)
                it.city = city
            }
        }
    }

    /**
     * Each of the five parent lookups is independent, so a city can be linked to its country even
     * if its subdivision id matches nothing.
     */
    private fun connectCities() {
        citiesMap.values.forEach {
            subdivisionsMap[it.subdivisionId]?.let { subdivision ->
                subdivision.addCity(it)
                it.subdivision = subdivision
            }
            territoriesMap[it.territoryId]?.let { territory ->
                territory.addCity(it)
                it.territory = territory
            }
            countriesMap[it.countryId]?.let { country ->
                country.addCity(it)
                it.country = country
            }
            regionsMap[it.regionId]?.let { region ->
                region.addCity(it)
                it.region = region
            }
            continentsMap[it.continentId]?.let { continent ->
                continent.addCity(it)
                it.continent = continent
            }
        }
    }

    // Turns a country into a subdivision of parentCountry and moves its cities under it.
    private fun changeCountryToSubdivisionFor(country: RCountry, parentCountry: RCountry) {
        // Keeps the old country's id as the subdivision id, so lookups that used that id now reach
        // the new subdivision. parentCountry's id becomes its countryId, and region and continent
        // are carried over.
        val subDivision = RSubdivision(country.id, "", country.place, parentCountry.id, country.regionId, country.continentId).apply {
            // The shared RPlace is changed in place: it loses its country link, is marked as a
            // subdivision, and points at the new object.
            place?.run {
                this.country = null
                type = RPlace.PlaceType.SUBDIVISION.description
                subdivision = this@apply
            }
        }

        // filterValues returns a new map that holds the same RCity objects, so these changes show
        // up in citiesMap. For example, a city with countryId "TW" ends up with countryId "CN" and
        // subdivisionId "TW".
        citiesMap.filterValues { it.countryId == country.id }.apply {
            values.forEach {
                it.countryId = parentCountry.id
                it.subdivisionId = subDivision.id
            }
        }

        // Adding the subdivision and removing the country means connectSubdivisions later attaches
        // it under parentCountry, and connectCountries no longer sees it.
        subdivisionsMap[subDivision.id] = subDivision
        countriesMap.remove(country.id)
    }

    private fun connectSubdivisions() {
        subdivisionsMap.values.forEach {
            countriesMap[it.countryId]?.let { country ->
                country.addSubdivision(it)
                it.country = country
            }
            regionsMap[it.regionId]?.let { region ->
                region.addSubdivision(it)
                it.region = region
            }
            continentsMap[it.continentId]?.let { continent ->
                continent.addSubdivision(it)
                it.continent = continent
            }
        }
    }

    private fun connectTerritories() {
        territoriesMap.values.forEach {
            countriesMap[it.countryId]?.let { country ->
                country.addTerritory(it)
                it.country = country
            }
            regionsMap[it.regionId]?.let { region ->
                region.addTerritory(it)
                it.region = region
            }
            continentsMap[it.continentId]?.let { continent ->
                continent.addTerritory(it)
                it.continent = continent
            }
        }
    }

    private fun connectCountries() {
        countriesMap.values.forEach {
            regionsMap[it.regionId]?.let { region ->
                region.addCountry(it)
                it.region = region
            }
            continentsMap[it.continentId]?.let { continent ->
                continent.addCountry(it)
                it.continent = continent
            }
        }
    }

    private fun connectRegions() {
        regionsMap.values.forEach {
            continentsMap[it.continentId]?.let { conti ->
                conti.addRegion(it)
                it.continent = conti
            }
        }
    }

    /**
     * Nothing changes unless a "CN" country is loaded. Codes from CHINA_SUBDIVISIONS that have no
     * country entry are skipped.
     */
    private fun updatePlacesForChina() {
        countriesMap["CN"]?.let { country ->
            CHINA_SUBDIVISIONS.forEach { subdivisionCode ->
                countriesMap[subdivisionCode]?.let { changeCountryToSubdivisionFor(it, country) }
            }
        }
    }

    companion object {
        /**
         * Each code here is looked up as a country id and, if found, turned into a subdivision of
         * the "CN" country.
         */
        private val CHINA_SUBDIVISIONS = arrayOf("TW")
    }
}
