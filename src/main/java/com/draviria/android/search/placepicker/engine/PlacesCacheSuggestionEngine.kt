/*
 * Builds place-picker suggestions from the local places cache, with each public call running on
 * the default dispatcher. One entry point starts from a picked place id and offers alternatives
 * chosen by that place's type: stations get sibling stations plus nearby cities, cities get nearby
 * cities, and areas get sibling areas. The other starts from the picker mode alone: FROM mixes the
 * current location, recent origins and nearby places, while TO and AT use recent destinations and
 * top destination cities. Each list passes through a DefaultPlaceFilter built from the caller's
 * type and exclusion lists, and the result is always returned as a success.
 */
package com.draviria.android.search.placepicker.engine

import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.core.helper.LocationHelper
import com.draviria.android.search.model.EitherResult
import com.draviria.android.search.placepicker.model.DefaultPlaceFilter
import com.draviria.android.search.placepicker.model.PlaceFilter
import com.draviria.android.search.placepicker.model.PlacePickerInfo
import com.draviria.android.search.placepicker.model.PlacePickerItemFactory
import com.draviria.android.search.placepicker.model.PlacePickerSource
import com.draviria.android.search.placepicker.model.PlacePickerSuggestion
import com.draviria.android.search.placepicker.model.PlacePickerSuggestion.Origin
import com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel.Mode
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaceType
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.realm.RAirport
import com.evtevia.skypicker.realm.RContinent
import com.evtevia.skypicker.realm.RCountry
import com.evtevia.skypicker.realm.RPlace
import com.evtevia.skypicker.realm.RPlace.PlaceType
import com.evtevia.skypicker.realm.RRegion
import com.evtevia.skypicker.realm.RSubdivision
import com.evtevia.skypicker.realm.RTerritory
import kotlinx.coroutines.withContext

class PlacesCacheSuggestionEngine(private val dispatchers: Dispatchers,
                                  private val placesCache: PlacesCache,
                                  private val initEngine: InitEngine,
                                  private val recentPlacesEngine: RecentPlacesEngine,
                                  private val placePickerItemFactory: PlacePickerItemFactory,
                                  private val locationHelper: LocationHelper) : Engine() {

    // Top destinations are built once and reused on later calls
    private var topDestinationCache: List<PlacePickerInfo> = emptyList()

    /**
     * An id the cache does not know still succeeds, giving an unlabelled Alternatives origin and
     * no nearby places; null type or exclusion lists act as empty ones.
     */
    suspend fun suggest(info: PlacePickerInfo,
                        includedTypes: List<TravelPlaceType>?,
                        excludedPlaces: List<TravelPlace>?): EitherResult<PlacePickerSuggestion> = withContext(dispatchers.default) {
        val place = placesCache.getPlaceById(info.id)
        val suggestion = if (place == null)
            PlacePickerSuggestion(origin = Origin.Alternatives())
        else {
            val placeFilter = DefaultPlaceFilter.create(placesCache, includedTypes.orEmpty(), excludedPlaces.orEmpty())
            // Only point-like places (airport, bus station, city, station) label the origin with
            // their name; areas such as countries pass null.
            val origin = Origin.Alternatives(when (place.placeType) {
                PlaceType.AIRPORT, PlaceType.BUS_STATION,
                PlaceType.CITY, PlaceType.STATION -> place.name
                else -> null
            })
            PlacePickerSuggestion(origin, nearbyPlaces = getNearbyPlaces(placeFilter, place))
        }
        EitherResult.success(suggestion)
    }

    suspend fun suggest(mode: Mode,
                        place: TravelPlace?,
                        includedTypes: List<TravelPlaceType>?,
                        excludedPlaces: List<TravelPlace>?): EitherResult<PlacePickerSuggestion> = withContext(dispatchers.default) {
        val filter = DefaultPlaceFilter.create(placesCache, includedTypes.orEmpty(), excludedPlaces.orEmpty())
        // The when covers every Mode value, so a new mode will not compile until it gets a branch
        // here.
        val suggestion = when (mode) {
            // Nearby places here depend on location permission, so a FROM suggestion without
            // permission may have only recent entries.
            Mode.FROM -> PlacePickerSuggestion(Origin.EmptySearchFrom, recentPlaces = getRecentPlacesFrom(filter), nearbyPlaces = getNearbyPlaces(filter))
            Mode.TO, Mode.AT -> PlacePickerSuggestion(Origin.EmptySearchTo, recentPlaces = getRecentPlacesTo(filter), topDestinations = getTopDestinations(filter))
        }
        EitherResult.success(suggestion)
    }

    /**
     * Exhaustive over PlaceType; each area type is sent to the matching area object held on the
     * place.
     */
    private fun getNearbyPlaces(filter: PlaceFilter,
                                place: RPlace) = when (place.placeType) {
        PlaceType.AIRPORT, PlaceType.BUS_STATION, PlaceType.STATION -> getNearbyPlacesForStation(filter, place)
        PlaceType.CITY -> getNearbyPlacesForCity(filter, place)
        PlaceType.CONTINENT -> getAlternativeContinents(filter, place.continent)
        PlaceType.COUNTRY -> getAlternativeCountries(filter, place.country)
        PlaceType.REGION -> getAlternativeRegions(filter, place.region)
        PlaceType.SUBDIVISION -> getAlternativesToSubdivision(filter, place.subdivision)
        PlaceType.TERRITORY -> getAlternativesToTerritory(filter, place.territory)
    }

    private fun getNearbyPlacesForStation(filter: PlaceFilter,
                                          place: RPlace): List<PlacePickerInfo> {
        // When the place has a parent city, all of that city's airports and stations that pass the
        // filter are listed, sorted by rank and then by name. For example, a station of rank 2
        // follows two rank-1 airports, and those two are ordered by name. The picked place itself
        // stays in the list if the filter allows it.
        val primaryPlaces = placesCache.getCityPlace(place)?.let {
            val cityPlaces : Collection<RPlace?> = (it.city.airports.map(RAirport::getPlace) +
                    it.city.stations.map { station -> station.place })
            val stations = cityPlaces.filterNotNull()
                    .filter { subPlace -> filter.isAllowed(subPlace.id) }
            val comparator : Comparator<RPlace> = compareBy(
                    { subPlace -> subPlace.rank },
                    { subPlace -> subPlace.name })
            stations.sortedWith(comparator)
        } ?: emptyList()

        // Up to nine nearby cities follow; take runs after the filter, so excluded cities do not
        // use up slots.
        val secondaryPlaces = placesCache.getNearbyPlaces(place)
                .asSequence()
                .filter(RPlace::isCity)
                .filter { subPlace -> filter.isAllowed(  subPlace.id) }
                .take(9)
                .toList()

        // City stations come first, and every entry measures distance from the picked place's
        // position.
        return (primaryPlaces + secondaryPlaces)
                .map { subPlace -> placePickerItemFactory.create(subPlace, place.position)  }
    }

    /**
     * Up to ten nearby cities that pass the filter, with distances measured from the picked city.
     */
    private fun getNearbyPlacesForCity(filter: PlaceFilter,
                                       place: RPlace) = placesCache.getNearbyPlaces(place)
            .asSequence()
            .filter(RPlace::isCity)
            .filter { subPlace -> filter.isAllowed(  subPlace.id) }
            .take(10)
            .map { subPlace -> placePickerItemFactory.create(subPlace, place.position) }
            .toList()

    /**
     * Every continent except the current one; the filter runs on the built items' ids after
     * mapping.
     */
    private fun getAlternativeContinents(filter: PlaceFilter, continent: RContinent) = placesCache.getPlacesByType(PlaceType.CONTINENT)
            .asSequence()
            .filterNot { subPlace -> subPlace.id == continent.id }
            .map { subPlace -> placePickerItemFactory.create(subPlace) }
            .toList()
            .filter { subPlace -> filter.isAllowed(  subPlace.id) }

    /**
     * Neighbouring countries are ordered by rank.
     */
    private fun getAlternativeCountries(filter: PlaceFilter, country: RCountry) = placesCache.getPlacesByIds(country.neighbours)
            .sortedWith(RPlace.RankComparator())
            .map { subPlace -> placePickerItemFactory.create(subPlace) }
            .toMutableList()
            .apply {
                // The region fallback is added only when the country has no neighbours at all. If
                // neighbours exist but the filter then removes them all, the result is empty
                // rather than the region.
                if (isEmpty())
                    country.region.place?.let {
                        add(placePickerItemFactory.create(it))
                    }
            }
            .filter { subPlace -> filter.isAllowed(  subPlace.id) }

    /**
     * Other regions of the same continent, keeping only those that have a place entry.
     */
    private fun getAlternativeRegions(filter: PlaceFilter, region: RRegion): List<PlacePickerInfo> {
        val places = region.continent.regions
                .asSequence()
                .filterNot { subPlace -> subPlace.id == region.id }
                .mapNotNull(RRegion::place)
                .map { subPlace -> placePickerItemFactory.create(subPlace) }
                .toMutableList()
        // With no sibling regions the continent itself is offered, and it is still subject to the
        // filter below.
        if (places.isEmpty())
            region.continent.place?.let {
                places.add(placePickerItemFactory.create(it))
            }
        return places.filter { subPlace -> filter.isAllowed(  subPlace.id) }
    }

    /**
     * The other subdivisions of the country plus all of its territories; there is no fallback, so
     * the list can be empty.
     */
    private fun getAlternativesToSubdivision(filter: PlaceFilter,
                                             subdivision: RSubdivision): List<PlacePickerInfo> {
        val places = subdivision.country.subdivisions
                .asSequence()
                .filterNot { subPlace -> subPlace.id == subdivision.id }
                .mapNotNull(RSubdivision::getPlace)
                .map { subPlace -> placePickerItemFactory.create(subPlace) }
                .toList() +
                subdivision.country.territories
                        .asSequence()
                        .mapNotNull(RTerritory::place)
                        .map { subPlace -> placePickerItemFactory.create(subPlace) }
                        .toList()
        return places.filter { subPlace -> filter.isAllowed(  subPlace.id) }
    }

    /**
     * Mirrors the subdivision case: all of the country's subdivisions plus its territories other
     * than this one.
     */
    private fun getAlternativesToTerritory(filter: PlaceFilter,
                                           territory: RTerritory): List<PlacePickerInfo> {
        val places = territory.country.subdivisions
                .asSequence()
                .mapNotNull(RSubdivision::getPlace)
                .map { subPlace -> placePickerItemFactory.create(subPlace) }
                .toList() +
                territory.country.territories
                        .asSequence()
                        .filterNot { subPlace -> subPlace.id == territory.id }
                        .mapNotNull(RTerritory::place)
                        .map { subPlace -> placePickerItemFactory.create(subPlace) }
                        .toList()
        return places.filter { subPlace -> filter.isAllowed(  subPlace.id) }
    }

    /**
     * Without location permission no nearby list is built. With it, up to ten allowed places of
     * any type around the stored position are listed, with distances from that position.
     */
    private fun getNearbyPlaces(filter: PlaceFilter): List<PlacePickerInfo> = if (locationHelper.areLocationPermissionsGranted()) {
        val position = initEngine.position
        placesCache.getNearbyPlaces(position)
                .asSequence()
                .filter { subPlace -> filter.isAllowed(  subPlace.id) }
                .take(10)
                .map { subPlace -> placePickerItemFactory.create(subPlace, position) }
                .toList()
    } else emptyList()

    private fun getRecentPlacesFrom(filter: PlaceFilter): List<PlacePickerInfo> {
        // The nearest place is wrapped in a one-item list so that it can go through the same
        // filter and be tagged as the current location.
        val myLocation = if (locationHelper.areLocationPermissionsGranted())
            listOf(initEngine.nearestPlace)
                    .filter { subPlace -> filter.isAllowed(  subPlace.id) }
                    .map { subPlace -> placePickerItemFactory.create(subPlace, source = PlacePickerSource.CURRENT_LOCATION) }
        else
            emptyList()
        // Recent entries are checked by id and type together.
        val lastUsed = recentPlacesEngine.fromPlaces.filter { filter.isAllowed(  it.id, it.type) }
        // The current location leads the list; distinct drops later entries that are equal to
        // earlier ones.
        return (myLocation + lastUsed).distinct()
    }

    /**
     * Recent destinations have no location entry and are filtered the same way as recent origins.
     */
    private fun getRecentPlacesTo(filter: PlaceFilter) = recentPlacesEngine.toPlaces.filter { filter.isAllowed(  it.id, it.type) }

    /**
     * The cache holds the unfiltered list, so one cached list serves callers with different
     * filters. If the cache yields no cities, the list stays empty and is rebuilt on each call.
     */
    private fun getTopDestinations(filter: PlaceFilter) = (if (topDestinationCache.isEmpty()) placesCache.getTopDestinationCities()
            .filterNotNull()
            .map { placePickerItemFactory.create(it) }
            .also { topDestinationCache = it } else topDestinationCache)
            .filter { filter.isAllowed(  it.id, it.type) }
}
