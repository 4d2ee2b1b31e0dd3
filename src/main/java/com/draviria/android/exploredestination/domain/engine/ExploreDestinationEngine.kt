/*
 * Gathers destination data for an exploration screen: places, points of interest, tours and media
 * from the Brilabex SDK, a matching cached place from a radius-search places service, the cheapest
 * single-flight price from a GraphQL search service, and a readable address for the user. Blocking
 * SDK calls are wrapped in RxJava Singles or Maybes subscribed on the io scheduler, while media
 * and address lookups are suspend functions on the injected IO dispatcher. Destination lookups
 * chain together: a cached city id becomes a bounded Brilabex city search, then a detailed place,
 * then a thumbnail URL. Several failures are turned into empty results, fallbacks or a single
 * retry rather than surfacing.
 */
package com.draviria.android.exploredestination.domain.engine

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.core.helper.GeocodingHelper
import com.draviria.android.core.helper.LocationHelper
import com.draviria.android.exploredestination.domain.extension.toBounds
import com.draviria.android.exploredestination.domain.extension.toBrilabexLatLng
import com.draviria.android.exploredestination.domain.helper.BrilabexHelper
import com.draviria.android.exploredestination.ui.main.model.TopDestination
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.network.GraphQLSearchRequestService
import com.draviria.android.search.travelform.network.request.FlightParameters
import com.draviria.android.search.travelform.network.request.FlightsArguments
import com.draviria.android.search.travelform.network.request.Sort
import com.draviria.android.search.travelform.network.request.TravelRequestsFactory
import com.draviria.android.search.watchdog.network.GetSingleFlightPrices
import com.draviria.android.search.watchdog.network.GetSingleFlightPricesResponse
import com.draviria.mobile.retrograph.model.Response
import com.draviria.mobile.util.extension.toArrayList
import com.brilabex.travel.sdk.Sdk
import com.brilabex.travel.sdk.common.LogicalOperator
import com.brilabex.travel.sdk.places.facade.PlacesQuery
import com.brilabex.travel.sdk.places.model.Category
import com.brilabex.travel.sdk.places.model.DetailedPlace
import com.brilabex.travel.sdk.places.model.Level
import com.brilabex.travel.sdk.places.model.Place
import com.brilabex.travel.sdk.places.model.geo.LatLngBounds
import com.brilabex.travel.sdk.places.model.media.Medium
import com.brilabex.travel.sdk.tours.facade.ToursGetYourGuideQuery
import com.brilabex.travel.sdk.tours.facade.ToursViatorQuery
import com.brilabex.travel.sdk.tours.model.Tour
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.exceptions.NoResultException
import com.evtevia.skypicker.exceptions.NotFoundException
import com.evtevia.skypicker.model.init.GeoPoint
import com.evtevia.skypicker.network.service.init.PlacesRequestService
import com.evtevia.skypicker.realm.RPlace
import com.evtevia.skypicker.realm.RRoute
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import java.time.Duration
import timber.log.Timber
import java.util.TreeMap

/**
 * Keeps no mutable state besides the lazily created SDK and the injected services; SDK-backed
 * results are delivered on the io scheduler unless the caller adds observeOn.
 */
class ExploreDestinationEngine(
    private val dispatchers: Dispatchers,
    private val geocodingHelper: GeocodingHelper,
    private val locationHelper: LocationHelper,
    private val brilabexHelper: BrilabexHelper,
    private val placesCache: PlacesCache,
    private val travelRequestFactory: TravelRequestsFactory
) : Engine() {

    companion object {
        /**
         * Cut-off between short and long tours in filterAndSortTours; a tour whose maximum
         * duration is exactly eight hours counts as long.
         */
        private val EIGHT_HOURS = Duration.ofHours(8)
    }

    /**
     * Resolved through Koin on first use with a qualifier built from the service class, the LONG
     * timeout name and a Label; it only backs fetchPlaceFromLocationApi.
     */
    private val placesRequestService: PlacesRequestService by inject(
        LabeledNamedTypeQualifier(PlacesRequestService::class, Timeout.LONG.name, Label(""))
    )

    /**
     * Same qualifier pattern with the EXTRA_LONG timeout; used only for single-flight price
     * requests.
     */
    private val graphQLSearchRequestService: GraphQLSearchRequestService by inject(
        LabeledNamedTypeQualifier(GraphQLSearchRequestService::class, Timeout.EXTRA_LONG.name, Label(""))
    )

    /**
     * Created by brilabexHelper on first access and reused afterwards; every access sits inside a
     * fromCallable subscribed on io or inside the IO dispatcher, so creation happens off the
     * caller's thread.
     */
    private val brilabexSdk: Sdk by lazy { brilabexHelper.getSDK() }

    /**
     * Asks for at most one settlement-level place matching the name; an empty result completes the
     * Maybe without a value, and any SDK failure is rethrown as NotFoundException.
     */
    fun findPlace(name: String, bounds: LatLngBounds?): Maybe<Place> {
        val query = PlacesQuery().apply {
            this.query = name
            levels = listOf(Level.CITY, Level.TOWN, Level.VILLAGE, Level.REGION, Level.ISLAND)
            limit = 1
            setBounds(bounds)
        }

        return Single.fromCallable {
            try {
                brilabexSdk.placesFacade.getPlaces(query)
            } catch (e: Throwable) {
                throw NotFoundException("Failed to get places", e)
            }
        }
            .filter { it.isNotEmpty() }
            .map { it.first() }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Lists points of interest under one parent place; the search text is applied only when it is
     * non-null and non-blank, otherwise no text filter is set.
     */
    fun getPoisForParent(
        parentId: String,
        searchText: String? = null,
        categoryFilter: List<Category> = emptyList(),
        limit: Int = 100
    ): Single<List<Place>> {
        val query = PlacesQuery().apply {
            parentIds = listOf(parentId)
            levels = listOf(Level.POI)
            categoriesOperator = LogicalOperator.ANY
            categories = categoryFilter
            this.limit = limit
            if (searchText.isNullOrBlank().not()) {
                this.query = searchText
            }
        }
        // Unlike findPlace this returns the whole list, which may be empty; SDK failures become
        // NotFoundException.
        return Single.fromCallable {
            try {
                brilabexSdk.placesFacade.getPlaces(query)
            } catch (e: Throwable) {
                throw NotFoundException("Failed to get places", e)
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Point-of-interest search inside bounds; filters are applied by getPlacesByBoundsAndLevels.
     */
    fun getPoisInBounds(
        bounds: LatLngBounds?,
        searchText: String? = null,
        categoryFilter: List<Category> = emptyList(),
        tagsFilter: List<String> = emptyList(),
        limit: Int = 100
    ) = getPlacesByBoundsAndLevels(listOf(Level.POI), bounds, searchText, categoryFilter, tagsFilter, limit)

    /**
     * Same search restricted to island, region, city, town and village levels;
     * fetchDestinationPlaceFromBrilabex takes the first result of it.
     */
    fun getCitiesByBounds(
        bounds: LatLngBounds?,
        searchText: String? = null,
        categoryFilter: List<Category> = emptyList(),
        tagsFilter: List<String> = emptyList(),
        limit: Int = 100
    ) = getPlacesByBoundsAndLevels(
        listOf(Level.ISLAND, Level.REGION, Level.CITY, Level.TOWN, Level.VILLAGE),
        bounds,
        searchText,
        categoryFilter,
        tagsFilter,
        limit
    )

    /**
     * Shared query builder for bounded searches: categories are combined with the ANY operator,
     * tags and limit are passed as given, and a null bounds value is handed to setBounds
     * unchanged.
     */
    private fun getPlacesByBoundsAndLevels(
        levels: List<Level>,
        bounds: LatLngBounds?,
        searchText: String?,
        categoryFilter: List<Category>,
        tagsFilter: List<String>,
        limit: Int
    ): Single<List<Place>> = run {
        val query = PlacesQuery().apply {
            setBounds(bounds)
            this.levels = levels
            categoriesOperator = LogicalOperator.ANY
            categories = categoryFilter
            tags = tagsFilter
            this.limit = limit
            if (searchText.isNullOrBlank().not()) {
                this.query = searchText
            }
        }
        // Wrapping SDK errors in NotFoundException is what lets fetchDestinationPlaceFromBrilabex
        // recognise a failed bounded search and retry it without bounds.
        Single.fromCallable {
            try {
                brilabexSdk.placesFacade.getPlaces(query)
            } catch (e: Throwable) {
                throw NotFoundException("Failed to get places", e)
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * No error wrapping here, so SDK exceptions reach the subscriber as thrown.
     */
    fun getPlaceDetail(placeId: String): Single<DetailedPlace> {
        return Single.fromCallable { brilabexSdk.placesFacade.getPlaceDetailed(placeId) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Converts the Maybe to a Single, so when the radius search finds nothing the Single fails
     * with NoSuchElementException instead of completing empty.
     */
    fun findPlaceByPlaceDetail(place: DetailedPlace): Single<RPlace> {
        return fetchPlaceFromLocationApi(place)
            .toSingle()
    }

    /**
     * Queries GetYourGuide and Viator for the first page sorted by rating descending; each
     * provider that fails is logged and contributes an empty list instead of failing the whole
     * result.
     */
    fun getToursForParent(placeId: String): Single<List<Tour>> {
        val viatorQuery = ToursViatorQuery(placeId, 1, ToursViatorQuery.SortBy.RATING, ToursViatorQuery.SortDirection.DESC)
        val gygQuery = ToursGetYourGuideQuery().apply {
            parentPlaceId = placeId
            page = 1
            sortBy = ToursGetYourGuideQuery.SortBy.RATING
            sortDirection = ToursGetYourGuideQuery.SortDirection.DESC
        }

        // collect appends each provider's list into one ArrayList, which filterAndSortTours then
        // filters and re-sorts by rating.
        return Single.merge(
            Single.fromCallable { brilabexSdk.toursFacade.getToursGetYourGuide(gygQuery) }
                .doOnError { Timber.e(it, "getToursGetYourGuide(): ") }
                .onErrorReturn { emptyList() },
            Single.fromCallable { brilabexSdk.toursFacade.getToursViator(viatorQuery) }
                .doOnError { Timber.e(it, "getToursViator(): ") }
                .onErrorReturn { emptyList() }
        )
            .subscribeOn(Schedulers.io())
            .collect(
                { ArrayList<Tour>() },
                { list, tours -> list.addAll(tours) }
            )
            .map(::filterAndSortTours)
    }

    /**
     * Bounded variant that uses only GetYourGuide; a failure yields an empty list, which
     * filterAndSortTours returns empty.
     */
    fun getToursByBounds(bounds: LatLngBounds): Single<List<Tour>> {
        val query = ToursGetYourGuideQuery().apply {
            page = 1
            sortBy = ToursGetYourGuideQuery.SortBy.RATING
            sortDirection = ToursGetYourGuideQuery.SortDirection.DESC
            setBounds(bounds)
        }

        return Single.fromCallable { brilabexSdk.toursFacade.getToursGetYourGuide(query) }
            .doOnError { Timber.e(it, "getToursGetYourGuide(): ") }
            .onErrorReturn { emptyList() }
            .subscribeOn(Schedulers.io())
            .map { tours -> filterAndSortTours(tours.toArrayList()) }
    }

    /**
     * Emits the lowest price among the returned flight entries; when the response holds no entries
     * the Single fails with a plain Throwable.
     */
    fun getBestPriceForDestination(travelParams: TravelParams): Single<Float> {
        return downloadCheapestSingleFlight(travelParams)
            .firstOrError()
            .map { response ->
                val data = response.data
                val bestSegment = if (data.isNotEmpty()) {
                    var bestResponse = data[0]
                    var bestPrice = bestResponse.price
                    // Linear minimum search; the strict comparison keeps the earliest entry on
                    // ties, e.g. prices 120, 95, 95 pick the entry at index 1.
                    for (i in 1 until data.size) {
                        val nextResponse = data[i]
                        val nextPrice = nextResponse.price
                        if (bestPrice > nextPrice) {
                            bestResponse = nextResponse
                            bestPrice = nextPrice
                        }
                    }
                    bestResponse
                } else {
                    null
                }
                bestSegment?.price ?: throw Throwable("getBestPriceForDestination() invalid response")
            }
    }

    /**
     * Moves the blocking SDK media call onto the IO dispatcher; errors propagate to the caller.
     */
    suspend fun getPlaceMedia(placeId: String): List<Medium> = withContext(dispatchers.IO) {
        brilabexSdk.placesFacade.getPlaceMedia(placeId)
    }

    /**
     * Mutates the passed destination in place and emits that same object; any failure along the
     * lookup chain emits the destination unchanged instead of an error.
     */
    fun updateTopDestinationsWithThumbnailUrl(destination: TopDestination): Single<TopDestination> {
        return fetchDestinationDetailedPlaceFromBrilabex(destination.id)
            .map { place ->
                destination.brilabexThumbnailUrl = BrilabexHelper.getDestinationMainImageUrl(place)
                destination
            }
            .onErrorReturnItem(destination)
    }

    /**
     * Resolves a cached city id to a Brilabex settlement place; an id missing from the cache fails
     * at once with NoResultException.
     */
    fun fetchDestinationPlaceFromBrilabex(placeId: String, withBoundsFilter: Boolean): Single<Place> {
        Timber.v("fetchDestinationPlaceFromBrilabex(): placeId: %s, withBoundsFilter: %s", placeId, withBoundsFilter)

        val cityPlace = placesCache.getCityPlaceById(placeId)
            ?: return Single.error(NoResultException())

        // Bounds are built only when withBoundsFilter is true and the cached city has a position;
        // otherwise the search runs with null bounds and only the normalized name.
        val bounds = cityPlace.takeIf { withBoundsFilter }
            ?.city
            ?.position
            ?.toBrilabexLatLng()
            ?.toBounds(5000.0)

        return getCitiesByBounds(bounds, cityPlace.normalizedName)
            .map { it.first() }
            .onErrorResumeNext { error ->
                if (error !is NoResultException) {
                    Timber.e(error, "onFetchDestinationDetailedPlaceFromBrilabexError()")
                }
                // Only a failed bounded search is retried, once, with the bounds filter off; the
                // retry passes false, so the recursion stops there.
                if (error is NotFoundException && withBoundsFilter) {
                    fetchDestinationPlaceFromBrilabex(placeId, false)
                } else {
                    Single.error(error)
                }
            }
    }

    /**
     * Returns the first address line geocoded from the current device location, switching to the
     * fallback when the location provider is the EMPTY marker or geocoding throws.
     */
    suspend fun lookupAddress(route: RRoute?, city: String?): String? = withContext(dispatchers.IO) {
        val userLocation = locationHelper.getCurrentLocation()
        if (LocationHelper.Provider.EMPTY.value == userLocation.provider) {
            return@withContext getFallbackAddress(route, city)
        }

        val currentPosition = GeoPoint(userLocation.latitude, userLocation.longitude)
        try {
            geocodingHelper.geocodePositionToAddress(currentPosition)
                .awaitFirst()
                .getAddressLine(0)
        } catch (e: Throwable) {
            getFallbackAddress(route, city)
        }
    }

    /**
     * Prefers the explicit city, then the route's arrival city name; null when both are missing.
     */
    private fun getFallbackAddress(route: RRoute?, city: String?) = city
        ?: route?.arrival?.localizedCityName

    /**
     * Two-step lookup: bounded city search with its unbounded retry, then the detailed record for
     * the found place id.
     */
    private fun fetchDestinationDetailedPlaceFromBrilabex(placeId: String): Single<DetailedPlace> {
        return fetchDestinationPlaceFromBrilabex(placeId, true)
            .flatMap { getPlaceDetail(it.id) }
    }

    // Short tours first; when fewer than 10, fill up with long or unknown-duration tours
    private fun filterAndSortTours(list: ArrayList<Tour>): List<Tour> = list
        .filter {
            // Tours with a known maximum duration under eight hours form the first group; e.g.
            // with 4 such tours and 20 longer or unknown ones, the first 6 of the latter in input
            // order are added before sorting, giving 10.
            val durationMax = it.durationMax
            durationMax != null && durationMax < EIGHT_HOURS
        }
        .toMutableList()
        .run {
            // With 10 or more short tours the list is kept whole rather than cut to 10.
            if (count() < 10) {
                val leftoverList = list
                    .filter {
                        val durationMax = it.durationMax
                        durationMax == null || durationMax >= EIGHT_HOURS
                    }
                // Without leftovers the short tours are returned sorted by rating even when fewer
                // than 10.
                if (leftoverList.isEmpty()) {
                    return sortedByDescending { it.rating }
                }
                val leftoverItemsCount = 10 - count()
                addAll(leftoverList.take(leftoverItemsCount))
            }
            sortedByDescending { it.rating }
        }

    /**
     * Looks up the single top-ranked city near the detailed place's coordinates, then swaps the
     * service's location for the cached RPlace with the same id; an empty response completes
     * without a value.
     */
    private fun fetchPlaceFromLocationApi(place: DetailedPlace): Maybe<RPlace> {
        return placesRequestService
            .getPlaceByRadius(getQueryForPlaceSearch(place))
            .subscribeOn(Schedulers.io())
            .filter { !it.isEmpty() && it.locations.isNotEmpty() }
            .map { it.locations.first() }
            .map { placesCache.getPlaceById(it.id) }
    }

    /**
     * TreeMap keeps the query parameters in key order; limit 1 matches the first() taken in
     * fetchPlaceFromLocationApi.
     */
    private fun getQueryForPlaceSearch(place: DetailedPlace) = TreeMap<String, String>().apply {
        put("type", "radius")
        put("lat", place.location.lat.toString())
        put("lon", place.location.lng.toString())
        put("radius", "10")
        put("location_types", "city")
        put("sort", "rank")
        put("limit", "1")
    }

    /**
     * Request errors left after the retries become the empty response, and a destination of
     * "anywhere" short-circuits to it without any request.
     */
    private fun downloadCheapestSingleFlight(params: TravelParams)
        : Observable<GetSingleFlightPricesResponse> {
        val originalArguments = getFlightsArguments(params)

        if (originalArguments.get_flights.parameters.to == "anywhere") {
            return Observable.just(GetSingleFlightPricesResponse.emptyInstance)
        }

        // The copy changes only the refresh mode to FAST and the sort to PRICE, leaving the rest
        // of the arguments built from the travel params intact.
        val paramsCopy = originalArguments.get_flights.parameters.copy(
            refresh = FlightParameters.Refresh.FAST,
            sort = Sort.PRICE
        )
        val flightsArgumentsCopy = originalArguments.copy(
            get_flights = originalArguments.get_flights.copy(parameters = paramsCopy)
        )

        Timber.d("downloadCheapestSingleFlight(): $flightsArgumentsCopy")

        // retry(5) resubscribes after an error up to five times, so at most six requests; an
        // invalid response is not an error because parseSingleFlightPricesResponse maps it to the
        // empty instance, so it is not retried.
        return graphQLSearchRequestService
            .getSingleFlightPrices(TravelRequestsFactory.createRequest(GetSingleFlightPrices::class.java, flightsArgumentsCopy))
            .map { parseSingleFlightPricesResponse(it) }
            .retry(5)
            .onErrorReturn {
                Timber.w(it, "downloadCheapestSingleFlight(): failed to get prices")
                GetSingleFlightPricesResponse.emptyInstance
            }
    }

    /**
     * Throws ClassCastException if the factory returns another argument type for these params.
     */
    private fun getFlightsArguments(params: TravelParams) = travelRequestFactory
        .createRequestFromParams(params) as FlightsArguments

    /**
     * Invalid responses are logged with their errors, and a valid response without get_flights
     * data also yields the empty instance.
     */
    private fun parseSingleFlightPricesResponse(response: Response<GetSingleFlightPrices>): GetSingleFlightPricesResponse {
        if (response.invalid) {
            Timber.e("parseSingleFlightPricesResponse(): %s", response.errors)
            return GetSingleFlightPricesResponse.emptyInstance
        }

        return response.data?.get_flights ?: GetSingleFlightPricesResponse.emptyInstance
    }
}
