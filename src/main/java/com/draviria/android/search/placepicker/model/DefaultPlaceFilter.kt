/*
 * Builds a place filter that checks a place's type against an allowed set and rejects excluded
 * places, plus the stations and airports of any excluded city. create resolves the excluded places
 * through the cache and expands them into a set of ids before calling the private constructor.
 */
package com.draviria.android.search.placepicker.model

import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaceType
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.realm.RPlace

/**
 *
 * @param includedTypes defines which place types are supported by app
 * @param excludedPlaces ids of all excluded places (filtered and their child places)
 */
class DefaultPlaceFilter private constructor(
	private val includedTypes: Set<TravelPlaceType>,
	private val excludedPlaces: Set<String>
) : PlaceFilter {

	companion object {
		fun create(
			placesCache: PlacesCache,
			includedTypes: List<TravelPlaceType>,
			excludedPlaces: List<TravelPlace>
		): DefaultPlaceFilter = DefaultPlaceFilter(includedTypes.toSet(), getChildPlaces(placesCache, excludedPlaces))

		/**
		 * Excluded places that the cache cannot find are dropped. A city expands to its own id
		 * plus its station and airport ids; for example, a city with one station and two airports
		 * yields four ids.
		 */
		private fun getChildPlaces(cache: PlacesCache, places: List<TravelPlace>): Set<String> {
			val filteredPlaces = places
				.mapNotNull { cache.getPlaceById(it.id) }
				.flatMap {
					if (it.placeType == RPlace.PlaceType.CITY) {
						val cityId = it.id
						val city = it.city
						listOf(cityId) + city.stations.map { it.id } + city.airports.map { it.id }
					} else {
						listOf(it.id)
					}
				}

			return filteredPlaces.toSet()
		}
	}

	override fun isAllowed(placeId: String): Boolean = !excludedPlaces.contains(placeId)

	fun isAllowed(type: TravelPlaceType): Boolean = includedTypes.contains(type)

	/**
	 * Passes only when the id is not excluded and the type is included.
	 */
	override fun isAllowed(placeId: String, type: TravelPlaceType): Boolean = isAllowed(placeId) && isAllowed(type)
}
