/*
 * Turns places from a places response into linked Realm objects and collects them in memory. Each
 * create method wraps the response place in an RPlace, which is appended to a shared list. It then
 * builds the object for that place's kind with the ids of its parents, and links that object back
 * onto the RPlace. Parent ids come from the response's nested references and stay null when a
 * reference is missing. Callers invoke one create method per place, then read the whole collection
 * through getPlaces.
 */
package com.evtevia.skypicker.realm.utils

import com.evtevia.skypicker.model.init.PlacesResponse
import com.evtevia.skypicker.realm.RAirport
import com.evtevia.skypicker.realm.RCity
import com.evtevia.skypicker.realm.RContinent
import com.evtevia.skypicker.realm.RCountry
import com.evtevia.skypicker.realm.RPlace
import com.evtevia.skypicker.realm.RRegion
import com.evtevia.skypicker.realm.RStation
import com.evtevia.skypicker.realm.RSubdivision
import com.evtevia.skypicker.realm.RTerritory

class PlacesFactory {

    /**
     * The initial capacity only presizes the list to avoid regrowth; it still grows past that
     * size.
     */
    private val places: ArrayList<RPlace> = ArrayList(9000)

    fun createContinent(place: PlacesResponse.Place) {
        val realmPlace = createRealmPlace(place)
        val continent = RContinent(place, realmPlace)
        realmPlace.continent = continent
    }

    fun createRegion(place: PlacesResponse.Place) {
        val realmPlace = createRealmPlace(place)
        val region = RRegion(place, realmPlace, place.continent?.id)
        realmPlace.region = region
    }

    fun createCountry(place: PlacesResponse.Place) {
        val realmPlace = createRealmPlace(place)
        val country = RCountry(place, realmPlace, place.region?.id, place.continent?.id)
        realmPlace.country = country
    }

    fun createSubdivision(place: PlacesResponse.Place) {
        val realmPlace = createRealmPlace(place)
        val subdivision = RSubdivision(place, realmPlace, place.country?.id, place.region?.id, place.continent?.id)
        realmPlace.subdivision = subdivision
    }

    fun createTerritory(place: PlacesResponse.Place) {
        val realmPlace = createRealmPlace(place)
        val territory = RTerritory(place, realmPlace, place.country?.id, place.region?.id, place.continent?.id)
        realmPlace.territory = territory
    }

    fun createCity(place: PlacesResponse.Place) {
        val realmPlace = createRealmPlace(place)
        // Subdivision and territory ids are set only when the response has those references, so a
        // city without them keeps whatever RCity defaults to.
        val city = RCity(place, realmPlace, place.country?.id, place.region?.id, place.continent?.id).apply {
            place.subdivision?.let { setSubdivisionId(it.id) }
            place.autonomous_territory?.let { setTerritoryId(it.id) }
        }
        realmPlace.city = city
        // add tags to parent
        place.tags.forEach {
            realmPlace.tags.add(it.tag)
        }
    }

    fun createAirport(place: PlacesResponse.Place) {
        val realmPlace = createRealmPlace(place)
        val airport = RAirport(place, realmPlace, place.city?.id)
        realmPlace.airport = airport
    }

    fun createStation(place: PlacesResponse.Place) {
        val realmPlace = createRealmPlace(place)
        val station = RStation(place, realmPlace, place.city?.id)
        realmPlace.station = station
    }

    /**
     * Returns the backing list itself, so places created after this call also show up in it.
     */
    fun getPlaces(): List<RPlace> = places

    // creates the realm place and collects it in places
    private fun createRealmPlace(place: PlacesResponse.Place): RPlace = RPlace(place).also {
        places.add(it)
    }
}
