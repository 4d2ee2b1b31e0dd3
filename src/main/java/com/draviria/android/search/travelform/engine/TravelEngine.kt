/*
 * Fetches flight searches, aggregated and calendar prices, multi-city and nomad trips, flight
 * details and top destinations from a GraphQL search service and a places service, turning each
 * raw Response into a domain response. Each public get method logs, then delegates to a private
 * fetch method that builds the request through TravelRequestsFactory, retries on error and maps
 * invalid or missing data to an empty result. The only shared state is the preemptive flight
 * search, whose polled results are pushed into a ReplaySubject. getAllFlights hands out that
 * subject instead of a new request when its arguments match and it already holds a value.
 */
package com.draviria.android.search.travelform.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.search.travelform.network.GraphQLSearchRequestService
import com.draviria.android.search.travelform.network.request.AggregationFlightsArguments
import com.draviria.android.search.travelform.network.request.FlightParameters
import com.draviria.android.search.travelform.network.request.FlightsArguments
import com.draviria.android.search.travelform.network.request.FlightsMultiArguments
import com.draviria.android.search.travelform.network.request.NomadArguments
import com.draviria.android.search.travelform.network.request.Provider
import com.draviria.android.search.travelform.network.request.Sort
import com.draviria.android.search.travelform.network.request.TravelRequestsFactory
import com.draviria.android.search.travelform.network.response.aggregationflights.AggregationFlights
import com.draviria.android.search.travelform.network.response.aggregationflights.AggregationFlightsResponse
import com.draviria.android.search.travelform.network.response.aggregationflights.CalendarPrices
import com.draviria.android.search.travelform.network.response.aggregationflights.CalendarPricesResponse
import com.draviria.android.search.travelform.network.response.getflights.Flights
import com.draviria.android.search.travelform.network.response.getflights.FlightsResponse
import com.draviria.android.search.travelform.network.response.multiflights.FlightsMulti
import com.draviria.android.search.travelform.network.response.multiflights.FlightsMultiResponses
import com.draviria.android.search.travelform.network.response.nomad.NomadFlights
import com.draviria.android.search.travelform.network.response.nomad.NomadResponse
import com.draviria.mobile.retrograph.model.Response
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.model.amenities.Amenities
import com.evtevia.skypicker.model.amenities.network.FlightDetails
import com.evtevia.skypicker.model.amenities.network.request.FlightDetailArguments
import com.evtevia.skypicker.model.init.PlacesResponse
import com.evtevia.skypicker.network.service.init.PlacesRequestService
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import org.koin.core.component.inject
import timber.log.Timber
import java.util.TreeMap
import java.util.concurrent.TimeUnit

/**
 * Holds the preload subscription, its arguments and its replay subject, which
 * startPreEmptiveSearch and stopPreEmptiveSearch change and getAllFlights reads.
 */
class TravelEngine(
        private val localesHelper: LocalesHelper
) : Engine() {

    /**
     * Selects the GraphQL service bound under the EXTRA_LONG timeout name, while the places
     * service below is bound under LONG.
     */
    private val graphQLSearchRequestServiceQualifier =
        LabeledNamedTypeQualifier(
            GraphQLSearchRequestService::class,
            Timeout.EXTRA_LONG.name,
            Label("")
        )
    private val placesRequestServiceQualifier =
        LabeledNamedTypeQualifier(
            PlacesRequestService::class,
            Timeout.LONG.name,
            Label("")
        )
    /**
     * Both services are resolved from Koin lazily, on first use.
     */
    private val graphQLSearchRequestService: GraphQLSearchRequestService by inject(graphQLSearchRequestServiceQualifier)
    private val placesRequestService: PlacesRequestService by inject(placesRequestServiceQualifier)

    /**
     * Replaced with a fresh subject each time a new preload starts, so a new search never replays
     * responses from an earlier one.
     */
    private var preLoadSubject = createSubject()
    /**
     * Non-null only while a preload subscription is live; doFinally resets it once the stream ends
     * or is disposed.
     */
    private var preLoadDisposable: Disposable? = null
    /**
     * Keeps the caller's unmodified arguments, so the cache lookup in getAllFlights compares
     * against what callers pass rather than the request with forced refresh and device.
     */
    private var preLoadArguments: FlightsArguments? = null

    fun getMultiCity(
        requestArguments: FlightsMultiArguments
    ): Observable<FlightsMultiResponses> {
        Timber.v("getMultiCity(): requestArguments: %s", requestArguments)
        return fetchMultiCity(requestArguments)
    }

    fun startPreEmptiveSearch(requestArguments: FlightsArguments) {
        // Restarts when the arguments differ, or when they match but nothing is running and the
        // subject holds no value, for example after it failed without emitting or its values aged
        // out; identical arguments with a search in flight do nothing.
        if (preLoadArguments != requestArguments
                || ((preLoadDisposable == null) && !preLoadSubject.hasValue())) {
            Timber.v("startPreEmptiveSearch(): requestArguments: $requestArguments")
            // The subscribe callbacks read the preLoadSubject field when they run, so the old
            // subscription must be disposed first or its responses would land in the new subject;
            // disposing also runs its doFinally before the new disposable is assigned.
            stopPreEmptiveSearch()
            preLoadArguments = requestArguments
            preLoadSubject = createSubject()
            val disposable = fetchAllFlightsInParallel(requestArguments)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        preLoadDisposable = null
                    }
                    .subscribe({
                        Timber.d("startPreEmptiveSearch(): success: ${it.bestResults} best results")
                        // Each polled response is stored, so later subscribers get up to the
                        // buffered responses replayed followed by live ones.
                        preLoadSubject.onNext(it)
                    }, {
                        Timber.e(it, "startPreEmptiveSearch(): error")
                        // The error is kept in the subject, so a consumer that gets it from
                        // getAllFlights receives the failure too.
                        preLoadSubject.onError(it)
                    }, {
                        preLoadSubject.onComplete()
                    })
            disposable.storeDisposable(this)
            preLoadDisposable = disposable
        }
    }

    fun stopPreEmptiveSearch() {
        Timber.v("stopPreEmptiveSearch()")
        preLoadDisposable?.dispose()
        // preLoadArguments is left as is, so getAllFlights can still return the subject while it
        // holds a value.
        preLoadSubject.cleanupBuffer()
    }

    /**
     * Keeps at most 16 responses, each only for five minutes as measured by the io scheduler's
     * clock; with 20 polls only the last 16 replay, and once all have aged out hasValue turns
     * false.
     */
    private fun createSubject(): ReplaySubject<FlightsResponse> =
            ReplaySubject.createWithTimeAndSize(5, TimeUnit.MINUTES, Schedulers.io(), 16)

    fun getAllFlights(requestArguments: FlightsArguments): Observable<FlightsResponse> {
        Timber.v("getAllFlights(): requestArguments: %s", requestArguments)
        // A preload still waiting for its first response does not count, so the caller gets a
        // separate network search.
        return if (requestArguments == preLoadArguments && preLoadSubject.hasValue()) {
            preLoadSubject
        } else {
            fetchAllFlightsInParallel(requestArguments)
        }
    }

    fun getAggregationFlights(
            requestArguments: AggregationFlightsArguments
    ): Observable<AggregationFlightsResponse> {
        Timber.v("getAggregationFlights(): requestArguments: %s", requestArguments)
        return fetchAggregationFlights(requestArguments)
    }

    fun getNomadFlights(
            requestArguments: NomadArguments
    ): Observable<NomadResponse> {
        Timber.v("getNomadFlights(): requestArguments: %s", requestArguments)
        return fetchNomadFlights(requestArguments)
    }

    fun getCalendarPrices(
        requestArguments: AggregationFlightsArguments
    ): Observable<CalendarPricesResponse> {
        Timber.v("getCalendarPrices(): requestArguments: %s", requestArguments)
        return fetchCalendarPrices(requestArguments)
    }

    fun getTopDestinations(
        from: String,
        filter: String
    ): Single<List<PlacesResponse.Place>> {
        Timber.v("getTopDestinations(): from: %s, filter: %s", from, filter)
        val query = getTopDestinationsLocationsQuery(term = from, filter = filter)
        return fetchTopDestinations(query)
    }

    fun getFlightDetails(
        requestArguments: FlightDetailArguments
    ): Single<List<Amenities>> {
        Timber.d("getFlightDetails(): requestArguments: %s", requestArguments)
        return fetchFlightDetails(requestArguments)
    }

    /**
     * Retry sits before map, so only network errors are retried, and an error that outlasts the
     * retries reaches the subscriber.
     */
    private fun fetchMultiCity(
            arguments: FlightsMultiArguments
    ): Observable<FlightsMultiResponses> =
            graphQLSearchRequestService.getMultiFlights(
                    TravelRequestsFactory.createRequest(FlightsMulti::class.java, arguments)
            )
                    .retry(RETRY_COUNT)
                    .map { parseMultiCityResponse(it) }

    /**
     * An invalid response is logged and becomes an empty list; a valid one with null data or a
     * null field also gives an empty list.
     */
    private fun parseMultiCityResponse(response: Response<FlightsMulti>): FlightsMultiResponses =
            if (response.invalid) {
                Timber.e(response.errors.toString(), "parseMultiCityResponse(): ")
                FlightsMultiResponses(emptyList())
            } else {
                FlightsMultiResponses(response.data?.get_flights_multi ?: emptyList())
            }

    @Suppress("NestedBlockDepth")
    private fun fetchAggregationFlights(
            requestArguments: AggregationFlightsArguments
    ): Observable<AggregationFlightsResponse> {
        // Any sort other than POPULARITY gives asc 1; POPULARITY gives 0.
        val requiresSort = requestArguments.get_flights.parameters.sort != Sort.POPULARITY

        val originalParameters = requestArguments.get_flights.parameters

        // Overrides the caller's parameters for this query while keeping their other fields.
        val filterParameters = originalParameters.copy(
                asc = if (requiresSort) 1 else 0,
                oneForCity = false,
                only_blue_flights = true,
                refresh = FlightParameters.Refresh.FAST
        )

        // Only a POPULARITY sort with no destination looks up top destinations from the origin and
        // puts their ids into to; a failed lookup falls back to filterParameters, and any other
        // case skips the lookup through defaultIfEmpty. Example: POPULARITY, to null, lookup
        // returns ids A and B, so to becomes "A,B". The final retry resubscribes the whole chain,
        // lookup included, and network errors are not caught here.
        return Single.fromCallable { requestArguments.get_flights.parameters.sort }
                .filter { it == Sort.POPULARITY && filterParameters.to.isNullOrEmpty() }
                .flatMapSingleElement {
                    placesRequestService
                            .getPlaceBySlug(getPopularLocationsQuery(requestArguments))
                }
                .map { getIdsFromLocationsResponse(it) }
                .map { ids -> filterParameters.copy(to = ids) }
                .doOnError { Timber.e(it, "fetchAggregationFlights(): error") }
                .onErrorReturn { filterParameters }
                .defaultIfEmpty(filterParameters)
                .map { updateAggregationRequestArguments(requestArguments, it) }
                .flatMapObservable { arguments -> fetchAggregationFlightsFromNetwork(arguments) }
                .map { parseAggregationFlightsResponse(it) }
                .retry(RETRY_COUNT)
    }

    /**
     * Ids are comma-joined in the order the service returns them; no locations gives an empty to.
     */
    private fun getIdsFromLocationsResponse(response: PlacesResponse): String {
        return response.locations.joinToString(
                separator = ",",
                transform = { it.id }
        )
    }

    private fun fetchAggregationFlightsFromNetwork(
            arguments: AggregationFlightsArguments
    ): Observable<Response<AggregationFlights>> {
        return graphQLSearchRequestService.getAggregationFlights(
                TravelRequestsFactory.createRequest(AggregationFlights::class.java, arguments)
        )
    }

    /**
     * Replaces only parameters and limits providers to KIWI; the rest of get_flights is kept.
     */
    private fun updateAggregationRequestArguments(
            arguments: AggregationFlightsArguments,
            parameters: FlightParameters
    ): AggregationFlightsArguments {
        return arguments.copy(
            get_flights = arguments.get_flights.copy(
                parameters = parameters,
                providers = listOf(Provider.KIWI)
            )
        )
    }

    /**
     * Strips a leading airport: prefix from flyFrom, so "airport:X" becomes "X"; unlike the top
     * destinations query it sends no locale, sort or limit.
     */
    private fun getPopularLocationsQuery(
        requestArguments: AggregationFlightsArguments
    ): TreeMap<String, String> {
        return TreeMap<String, String>().apply {
            put("type", "top_destinations")
            put(
                "term",
                requestArguments.get_flights.parameters.flyFrom.removePrefix("airport:")
            )
        }
    }

    /**
     * Unlike the aggregation query, this asks for one result per city and does not restrict to
     * blue flights.
     */
    private fun fetchCalendarPrices(
        requestArguments: AggregationFlightsArguments
    ): Observable<CalendarPricesResponse> {
        val parameters = requestArguments.get_flights.parameters.copy(
            oneForCity = true,
            only_blue_flights = false,
            refresh = FlightParameters.Refresh.FAST
        )
        val request = requestArguments.copy(
            get_flights = requestArguments.get_flights.copy(
                parameters = parameters
            )
        )
        // Retry comes after map, so a parsing failure is retried too, and any error left after the
        // retries becomes an empty response, so subscribers never see an error.
        return graphQLSearchRequestService
            .getCalendarPrices(TravelRequestsFactory.createRequest(CalendarPrices::class.java, request))
            .map {
                parseCalendarPricesResponse(it)
            }
            .retry(RETRY_COUNT)
            .onErrorReturn { CalendarPricesResponse.emptyInstance }
    }

    /**
     * Logs the whole response at debug level before checking it; an invalid response or missing
     * data gives the empty instance.
     */
    private fun parseAggregationFlightsResponse(
            response: Response<AggregationFlights>
    ): AggregationFlightsResponse {
        Timber.d("parseAggregationFlightsResponse(): response: %s", response)

        return if (response.invalid) {
            Timber.e(response.errors.toString(), "parseAggregationFlightsResponse(): ")
            AggregationFlightsResponse.emptyInstance
        } else {
            response.data?.get_flights ?: AggregationFlightsResponse.emptyInstance
        }
    }

    private fun parseCalendarPricesResponse(
        response: Response<CalendarPrices>
    ): CalendarPricesResponse {
        Timber.d("parseCalendarPricesResponse(): response: %s", response)

        return if (response.invalid) {
            Timber.e(response.errors.toString(), "parseCalendarPricesResponse(): ")
            CalendarPricesResponse.emptyInstance
        } else {
            response.data?.get_flights ?: CalendarPricesResponse.emptyInstance
        }
    }

    /**
     * Errors after retries are swallowed into an empty response, as for calendar prices.
     */
    private fun fetchNomadFlights(
        requestArguments: NomadArguments
    ): Observable<NomadResponse> {
        return graphQLSearchRequestService
            .getNomadFlights(TravelRequestsFactory.createRequest(NomadFlights::class.java, requestArguments))
            .map {
                parseNomadResponse(it)
            }
            .retry(RETRY_COUNT)
            .onErrorReturn { NomadResponse.emptyInstance }
    }

    private fun parseNomadResponse(
        response: Response<NomadFlights>
    ): NomadResponse {
        return if (response.invalid) {
            Timber.e(response.errors.toString(), "parseNomadResponse(): ")
            NomadResponse.emptyInstance
        } else {
            response.data?.get_traveling_salesman_flights ?: NomadResponse.emptyInstance
        }
    }

    /**
     * Forces PARALLEL refresh and ANDROID device over whatever the caller set, working on copies,
     * so the caller's arguments stay as passed.
     */
    private fun fetchAllFlightsInParallel(
            arguments: FlightsArguments
    ): Observable<FlightsResponse> {
        val parameters = arguments.get_flights.parameters

        return getAllFlightsInParallelFromNetwork(arguments.copy(
                get_flights = arguments.get_flights.copy(
                        parameters = parameters.copy(
                                refresh = FlightParameters.Refresh.PARALLEL,
                                device = FlightParameters.Device.ANDROID
                        )
                )
        ))
    }

    private fun getAllFlightsInParallelFromNetwork(
            arguments: FlightsArguments
    ): Observable<FlightsResponse> {
        val request = TravelRequestsFactory.createRequest(Flights::class.java, arguments)
        // Requests again until the response no longer reports pending results
        return graphQLSearchRequestService.getFlights(request)
            .map { parseGetFlightsResponse(it) }
            .retry(RETRY_COUNT)
            .repeatWhen { completions -> completions }
            .takeUntil { flightsResponse -> !flightsResponse.isMorePending }
    }

    private fun parseGetFlightsResponse(
            response: Response<Flights>
    ): FlightsResponse {
        return if (response.invalid) {
            Timber.e(response.errors.toString(), "parseGetFlightsResponse(): ")
            FlightsResponse.emptyInstance
        } else {
            response.data?.get_flights ?: FlightsResponse.emptyInstance
        }
    }

    /**
     * Retry sits before map, and errors that outlast the retries reach the subscriber.
     */
    private fun fetchFlightDetails(
        arguments: FlightDetailArguments
    ): Single<List<Amenities>> {
        val request = TravelRequestsFactory.createRequest(FlightDetails::class.java, arguments)
        return graphQLSearchRequestService.getFlightDetails(request)
            .retry(RETRY_COUNT)
            .map { parseFlightDetailResponse(it) }
    }

    private fun parseFlightDetailResponse(
        response: Response<FlightDetails>
    ): List<Amenities> {
        return if (response.invalid) {
            Timber.e(response.errors.toString(), "parseFlightDetailResponse(): ")
            emptyList()
        } else {
            response.data?.get_flight_details ?: emptyList()
        }
    }

    private fun fetchTopDestinations(
            query: TreeMap<String, String>
    ): Single<List<PlacesResponse.Place>> {
        // flatMap with Single.just copies the locations into a List; errors after the retries
        // reach the subscriber.
        return placesRequestService.getPlaceBySlug(query)
                .flatMap { Single.just(it.locations.toList()) }
                .retry(RETRY_COUNT)
    }

    /**
     * getTopDestinations sets only term and filter, so the other defaults are what the service
     * always receives; the locale is read at each call.
     */
    private fun getTopDestinationsLocationsQuery(
        term: String,
        sort: String = "rank",
        activeOnly: Boolean = true,
        sourcePopularity: String = "searches",
        fallbackPopularity: String = "bookings",
        filter: String = ""
    ): TreeMap<String, String> {
        return TreeMap<String, String>().apply {
            put("locale", localesHelper.localeCode)
            put("type", "top_destinations")
            put("sort", sort)
            put("term", term)
            put("active_only", activeOnly.toString())
            put("source_popularity", sourcePopularity)
            put("fallback_popularity", fallbackPopularity)
            // The result count is fixed at 10 for every caller.
            put("limit", 10.toString())
            // A blank filter, including whitespace only, leaves the key out instead of sending it.
            if (filter.isNotBlank()) {
                put("filter", filter)
            }
        }
    }

    companion object {
        /**
         * Two retries allow up to three subscriptions per retried stream before an error is passed
         * on or replaced.
         */
        private const val RETRY_COUNT = 2L
    }
}
