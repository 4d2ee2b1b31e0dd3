/*
 * Keeps a signed-in user's watchdogs in step with the server: it downloads the list, stores it
 * through RealmHelper, looks up a cheapest price for each entry with GraphQL flight searches, and
 * publishes each stage on Rx subjects. A list download is chained as list → cache → publish list →
 * price lookups → cache with prices → publish again → widget refresh, so observers see the bare
 * list before any price arrives. Creating and deleting watchdogs go through the same request
 * service and end with a reload or a delete event plus a widget refresh. initialize() must be
 * called to start the flow; after that, each change of user starts a download or cancels the
 * running price download. The engine also serves recommended single and multi-city flight
 * searches.
 */
package com.draviria.android.search.watchdog.engine

import android.content.Context

import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.search.travelform.network.GraphQLSearchRequestService
import com.draviria.android.search.travelform.network.request.FlightParameters
import com.draviria.android.search.travelform.network.request.FlightsArguments
import com.draviria.android.search.travelform.network.request.FlightsMultiArguments
import com.draviria.android.search.travelform.network.request.Pagination
import com.draviria.android.search.travelform.network.request.Sort
import com.draviria.android.search.travelform.network.request.TravelRequestsFactory
import com.draviria.android.search.travelform.network.response.getflights.Flights
import com.draviria.android.search.travelform.network.response.getflights.FlightsResponse
import com.draviria.android.search.travelform.network.response.multiflights.FlightsMulti
import com.draviria.android.search.travelform.network.response.multiflights.FlightsMultiResponse
import com.draviria.android.search.watchdog.model.Watchdog
import com.draviria.android.search.watchdog.model.WatchdogForm
import com.draviria.android.search.watchdog.network.GetMultiFlightPrices
import com.draviria.android.search.watchdog.network.GetMultiFlightPricesResponse
import com.draviria.android.search.watchdog.network.GetSingleFlightPrices
import com.draviria.android.search.watchdog.network.GetSingleFlightPricesResponse
import com.draviria.android.search.watchdog.network.WatchdogListResponse
import com.draviria.android.search.watchdog.network.WatchdogResponse
import com.draviria.android.search.watchdog.network.WatchdogsRequestService
import com.draviria.android.search.watchdog.viewmodel.WatchdogWidgetFactory
import com.draviria.mobile.retrograph.model.Response as RetrographResponse
import com.skypicker.main.R
import com.evtevia.skypicker.exceptions.NoResultException
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.helper.ToastHelper
import com.evtevia.skypicker.realm.RUser
import com.evtevia.skypicker.realm.RWatchdog

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.TimeUnit

import org.koin.core.component.inject

import retrofit2.Response

import timber.log.Timber

class WatchdogEngine(
    private val context: Context,
    private val realmHelper: RealmHelper,
    private val localesHelper: LocalesHelper,
    private val initEngine: InitEngine,
    private val loginEngine: LoginEngine,
    private val travelRequestFactory: TravelRequestsFactory,
    private val currencyHelper: ICurrencyHelper,
    private val unitsHelper: UnitsHelper,
    private val eventHelper: EventHelper
) : Engine() {

    /**
     * Replays the latest filtered, reverse-sorted list to each new subscriber and starts with an
     * empty list. Both propagate methods write to it, so it changes before prices are known and
     * again once they are.
     */
    val watchdogListSubject = BehaviorSubject.createDefault<List<RWatchdog>>(arrayListOf())
    /**
     * Holds only lists produced after the price stage or read from the cache. It is written here
     * and never read in this class.
     */
    private val watchdogListWithPricesSubject = BehaviorSubject.createDefault<List<RWatchdog>>(arrayListOf())
    /**
     * Emits each watchdog once its price lookup ends, whether or not the price changed.
     * Subscribers see only emissions made after they subscribe.
     */
    val watchdogPriceSubject = PublishSubject.create<RWatchdog>()
    private val watchdogCreatedSubject = PublishSubject.create<WatchdogResponse>()
    /**
     * Also emits WatchdogResponse.getEmptyInstance() when a delete fails, so subscribers must tell
     * failure apart from success themselves.
     */
    val watchdogDeletedSubject = PublishSubject.create<WatchdogResponse>()

    /**
     * Disposed at the start of each new delete request, so only the most recent delete stays
     * subscribed.
     */
    private var lastWatchdogsDeleteDisposable: Disposable? = null
    /**
     * Set by downloadWatchdogsAndPrices and disposed by cancelAll when the user logs out or
     * becomes empty.
     */
    private var lastWatchdogPriceDisposable: Disposable? = null

    /**
     * Resolved lazily through Koin on first use, and picked out by the qualifier built from the
     * class, a timeout name and a label.
     */
    private val graphQLSearchRequestService: GraphQLSearchRequestService by inject(
        LabeledNamedTypeQualifier(GraphQLSearchRequestService::class, Timeout.EXTRA_LONG.name, Label(""))
    )
    private val watchdogRequestService: WatchdogsRequestService by inject(
        LabeledNamedTypeQualifier(WatchdogsRequestService::class, Timeout.LONG.name, Label(""))
    )

    /**
     * Reads the cached watchdogs without touching the network and publishes them on both list
     * subjects. A failed read becomes an empty list, so the Single does not fail because of the
     * cache and subscribers receive an empty list.
     */
    fun fetchWatchdogs(): Single<List<RWatchdog>> {
        Timber.d("fetchWatchdogs()")

        return realmHelper.watchdogsUnmanaged
            .onErrorReturn {
                Timber.e(it, "fetchWatchdogs(): ")
                arrayListOf()
            }
            .doOnSuccess { watchdogs -> propagateWatchdogListWithPrices(watchdogs) }
    }

    /**
     * Refreshes only the list, with no prices. The result goes through propagateWatchdogList, so
     * it also triggers eventHelper.trackUserInfo().
     */
    fun downloadAndCacheWatchdogList(userToken: String): Single<List<RWatchdog>> {
        val parameters = buildQueryMapWatchdog(userToken)

        return downloadWatchdogList(parameters)
            .flatMap { response -> cacheWatchdogList(response) }
            .doOnSuccess { watchdogs -> propagateWatchdogList(watchdogs.toMutableList()) }
    }

    /**
     * Each step needs the output of the one before it. If the list download fails, it becomes an
     * empty list, so the price and cache stages have nothing to do. The copies made with
     * toMutableList matter because propagation filters and sorts in place.
     */
    fun downloadAndCacheWatchdogListWithPrices(userToken: String): Single<List<RWatchdog>> {
        val parameters = buildQueryMapWatchdog(userToken)

        return downloadWatchdogList(parameters)
            .flatMap { response -> cacheWatchdogList(response) }
            // Propagate the list before downloading any prices
            .doOnSuccess { watchdogs -> propagateWatchdogList(watchdogs.toMutableList()) }
            .flatMap { watchdogs -> downloadWatchdogPrices(watchdogs) }
            .flatMap { watchdogs -> cacheWatchdogListWithPrices(watchdogs) }
            .doOnError { throwable -> Timber.e(throwable, "downloadAndCacheWatchdogListWithPrices(): ") }
            .doOnSuccess { watchdogs -> propagateWatchdogListWithPrices(watchdogs.toMutableList()) }
            .doOnSuccess { propagateWatchdogsUpdate() }
    }

    /**
     * The Single switches to the main thread so that handleUploadWatchdogResponse can show toasts
     * there. It then moves to io for the reload and back to main for the widget refresh. A
     * rejected or duplicate upload still reloads the list, because the error path returns an empty
     * response rather than an error.
     */
    fun createWatchdog(request: WatchdogForm): Single<List<RWatchdog>> {
        return uploadWatchdog(request)
            .observeOn(AndroidSchedulers.mainThread())
            .map { response -> handleUploadWatchdogResponse(response) }
            .doOnSuccess { response -> propagateWatchdogCreate(response) }
            .observeOn(Schedulers.io())
            .flatMap { downloadAndCacheWatchdogListWithPrices(loginEngine.token) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { propagateWatchdogsUpdate() }
    }

    /**
     * Fire and forget: the result reaches callers only through watchdogDeletedSubject and the
     * widget refresh.
     */
    fun requestWatchdogDelete(userToken: String, unsubscribeHash: String) {
        Timber.d("requestWatchdogDelete()")

        lastWatchdogsDeleteDisposable?.dispose()
        deleteWatchdog(userToken, unsubscribeHash)
    }

    fun downloadWatchdogPrice(watchdog: RWatchdog): Observable<RWatchdog> {
        Timber.d("downloadWatchdogPrice(): watchdog: %s", watchdog)

        // Exactly one search form counts as a single search. Zero forms and two or more forms both
        // take the multi-city path.
        if (watchdog.beSearchForms.size == 1) {
            return downloadSingleWatchdogPrice(watchdog)
        }

        return downloadMultiWatchdogPrice(watchdog)
    }

    /**
     * Polls until results are ready. The FAST refresh mode and Pagination(0, limit) replace the
     * caller's settings, and all other arguments are kept.
     */
    fun getRecommendedSingleFlights(requestArguments: FlightsArguments, limit: Int): Observable<FlightsResponse> {
        val parameters = requestArguments.get_flights.parameters
            .copy(
                refresh = FlightParameters.Refresh.FAST,
            )

        val arguments = requestArguments
            .copy(get_flights = requestArguments.get_flights.copy(
                parameters,
                Pagination(0, limit)
            ))

        return graphQLSearchRequestService.getFlights(TravelRequestsFactory.createRequest(Flights::class.java, arguments))
            .map { response -> parseGetFlightsResponse(response) }
            .retry(2)
            .repeatWhen {
                // Pairs each completion of the request with the next number from range(1, 3), so
                // the repeats wait 1 s, 2 s and 3 s. When the range runs out, the zip completes
                // and so does the repeating. That allows at most four requests in all, and
                // retry(2) applies to each of them.
                it.zipWith(Observable.range(1, 3).defaultIfEmpty(3),
                    BiFunction { _: Any, attempt: Int -> attempt.toLong() })
                    .flatMap { attempts -> Observable.timer(attempts, TimeUnit.SECONDS) }
            }
            .takeUntil { !it.isEmpty || !it.isMorePending }
            .filter { !(it.isEmpty && it.isMorePending) }
            .onErrorReturn { error ->
                Timber.e(error, "getRecommendedSingleFlights(): failed recommended")
                // Any error left after the retries becomes an empty response, so subscribers never
                // get onError from this chain.
                FlightsResponse.emptyInstance
            }
    }

    /**
     * Unlike the single-flight version, this makes one attempt plus two retries with no polling,
     * and only the pagination is changed.
     */
    fun getRecommendedMultiFlights(requestArguments: FlightsMultiArguments, limit: Int): Observable<List<FlightsMultiResponse>> {
        val arguments = requestArguments
            .copy(get_flights_multi = requestArguments.get_flights_multi.copy(
                pagination = Pagination(0, limit)
            ))

        return graphQLSearchRequestService.getMultiFlights(TravelRequestsFactory.createRequest(FlightsMulti::class.java, arguments))
            .map { response -> parseMultiCityResponse(response) }
            .retry(2)
            .onErrorReturn { error ->
                Timber.e(error, "getRecommendedMultiFlights(): failed recommended")
                emptyList()
            }
    }

    /**
     * Disposes only the running watchdog-and-price download. A delete in flight keeps running.
     */
    fun cancelAll() {
        lastWatchdogPriceDisposable?.dispose()
    }

    /**
     * Subscribes on io and keeps the Disposable so that cancelAll can stop it. Both success and
     * error are only logged, because results reach observers through the subjects.
     */
    fun downloadWatchdogsAndPrices() {
        Timber.d("downloadWatchdogsAndPrices()")

        lastWatchdogPriceDisposable = downloadAndCacheWatchdogListWithPrices(loginEngine.token)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { Timber.d("downloadWatchdogsAndPrices: success") },
                { throwable -> Timber.d(throwable, "downloadWatchdogsAndPrices: error") }
            )
    }

    fun initialize() {
        subscribeToUser()
    }

    /**
     * Always emits the watchdog: updated when a positive price is found and stored, or unchanged
     * otherwise. downloadWatchdogPrices therefore gets an entry for every input that completes
     * without error.
     */
    private fun downloadSingleWatchdogPrice(watchdog: RWatchdog): Observable<RWatchdog> {
        Timber.w("downloadSingleWatchdogPrice(): ")

        return downloadCheapestSingleFlight(watchdog)
            .flatMap { response ->
                Timber.d("onDownloadCheapestFlightNext()")

                if (response.isEmpty) {
                    Timber.e("onDownloadCheapestFlightNext(): failed to download watchdog cheapest price")

                    return@flatMap Observable.just<RWatchdog>(watchdog)
                }

                // Zero prices are treated as missing. For example, prices 0, 120 and 85 give 85.
                // If all prices are 0, the result is null and the stored price is left as it was.
                val cheapestFlightSegment = response.data
                    .filter { it.price > 0 }
                    .minByOrNull { it.price }

                if (cheapestFlightSegment == null) {
                    return@flatMap Observable.just<RWatchdog>(watchdog)
                }

                val price = cheapestFlightSegment.price

                // The Realm update may return null, and then the unchanged watchdog is emitted
                // instead.
                return@flatMap realmHelper.updateWatchdogPrice(watchdog.getIdNumber(), price.toDouble() )
                    ?: return@flatMap Observable.just<RWatchdog>(watchdog)
            }
            .doOnNext { watchdog -> propagateWatchdogPrice(watchdog) }
    }

    /**
     * Follows the same steps as the single version, but the multi response is already a list, so
     * emptiness and the cheapest entry are checked on it directly.
     */
    private fun downloadMultiWatchdogPrice(watchdog: RWatchdog): Observable<RWatchdog> {
        Timber.w("downloadMultiWatchdogPrice(): ")

        return downloadCheapestMultiFlight(watchdog)
            .flatMap { response ->
                Timber.d("onDownloadCheapestFlightNext(): response: %s", response)

                if(response.isEmpty()) {
                    Timber.e("onDownloadCheapestFlightNext(): failed to download watchdog cheapest price")

                    return@flatMap Observable.just<RWatchdog>(watchdog)
                }

                val cheapestFlightSegment = response
                    .filter { it.price > 0 }
                    .minByOrNull { it.price}

                if (cheapestFlightSegment == null) {
                    return@flatMap Observable.just<RWatchdog>(watchdog)
                }

                val price: Float = cheapestFlightSegment.price

                return@flatMap realmHelper.updateWatchdogPrice(watchdog.getIdNumber(), price.toDouble() )
                    ?: return@flatMap Observable.just<RWatchdog>(watchdog)
            }
            .doOnNext { watchdog -> propagateWatchdogPrice(watchdog) }
    }

    /**
     * The subscription is kept with storeDisposable(this), and it delivers user changes on the
     * main thread.
     */
    private fun subscribeToUser() {
        Timber.d("subscribeToUser()")

        // distinctUntilChanged suppresses only consecutive repeats of an equal user.
        loginEngine.userSubject
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { user -> onUserUpdateNext(user) },
                { throwable -> onUserUpdateError(throwable) }
            ).storeDisposable(this)
    }

    /**
     * Both checks must pass: a non-empty user record alone does not start a download if
     * loginEngine reports logged out.
     */
    private fun onUserUpdateNext(user: RUser) {
        // Download watchdogs and prices when the user is logged in
        Timber.d("onUserUpdateNext(): user: %s", user)

        if (!user.isEmpty && loginEngine.isLoggedIn) {
            downloadWatchdogsAndPrices()
        } else {
            cancelAll()
        }
    }

    private fun onUserUpdateError(e: Throwable) {
        Timber.e(e, "onUserUpdateError()")
    }

    /**
     * Returns an empty list when the response is empty or has no watchdog list. An error during
     * download also ends here as an empty instance.
     */
    private fun cacheWatchdogList(response: WatchdogListResponse): Single<List<RWatchdog>> {
        Timber.d("cacheWatchdogList(): response: %s", response)

        val watchdogs = response.watchdogs

        if (response.isEmpty() || watchdogs == null) {
            Timber.e("cacheWatchdogList(): watchdog list is empty")

            return Single.just(arrayListOf<RWatchdog>())
        }

        return storeWatchdogs(watchdogs)
    }

    /**
     * A price stage with no watchdogs skips the Realm write and yields an empty list.
     */
    private fun cacheWatchdogListWithPrices(watchdogs: List<RWatchdog>): Single<List<RWatchdog>> {
        Timber.d("cacheWatchdogListWithPrices(): watchdogs: %s", watchdogs)

        if (watchdogs.isEmpty()) {
            Timber.e("cacheWatchdogList(): watchdog list is empty")

            return Single.just(arrayListOf())
        }

        return storeWatchdogsWithPrices(watchdogs)
    }

    /**
     * Lookups run at the same time on io through flatMap, so the order of the collected list can
     * differ from the input. An error from any lookup fails the whole Single.
     */
    private fun downloadWatchdogPrices(watchdogs: List<RWatchdog>): Single<List<RWatchdog>> {
        Timber.d("downloadWatchdogPrices()")

        return Observable.fromIterable(watchdogs)
            .flatMap { watchdog -> downloadWatchdogPrice(watchdog).subscribeOn(Schedulers.io()) }
            .toList()
    }

    /**
     * The delete query uses auth_token plus code, unlike the list query, which uses token plus
     * locale.
     */
    private fun deleteWatchdog(authToken: String, unsubscribeHash: String) {
        val parameters = buildQueryMapWatchdog(authToken, unsubscribeHash)

        deleteWatchdog(parameters)
    }

    /**
     * retry(2) gives up to three network attempts. Switching to the main thread lets ToastHelper
     * run there before the local delete moves back to io.
     */
    private fun deleteWatchdog(parameters: Map<String, String>) {
        lastWatchdogsDeleteDisposable = deleteWatchdogFromNetwork(parameters)
            .retry(2)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                Timber.d("onDeleteWatchdogFromNetworkNext(): response: %s", response)

                // Only a successful HTTP response with a body removes the local copy. The local
                // delete is keyed by the same "code" value sent to the server, and the response
                // body is then passed on.
                return@flatMap if (response.isSuccessful && response.body() != null) {
                    realmHelper.deleteWatchdog(parameters["code"] as String)
                        .map { response.body()!! }
                        .subscribeOn(Schedulers.io())
                } else {
                    ToastHelper.connectionError(false)
                    // This error is turned into an empty instance by the next operator. Because of
                    // that, observers still get a delete event and a widget refresh after a
                    // failure.
                    Observable.error(NoResultException())
                }
            }
            .onErrorReturn { WatchdogResponse.getEmptyInstance() }
            .observeOn(Schedulers.io())
            .doOnNext { response -> propagateWatchdogDelete(response) }
            .doOnNext { propagateWatchdogsUpdate() }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { Timber.d("onDeleteWatchdogNext()") },
                { throwable -> Timber.e(throwable, "onDeleteWatchdogError(): failed to delete watchdog") }
            )
    }

    /**
     * Stores the server models for the current loginEngine.email. With no watchdogs, it skips
     * Realm and returns an empty list.
     */
    private fun storeWatchdogs(watchdogs: List<Watchdog>): Single<List<RWatchdog>> {
        Timber.d("storeWatchdogs(): watchdogs: %s", watchdogs)

        if (watchdogs.isEmpty()) {
            Timber.e("storeWatchdogs(): watchdogs are null")

            return Single.just(arrayListOf())
        }

        return realmHelper.createWatchdogs(loginEngine.email, watchdogs)
    }

    /**
     * Writes the priced list for the current email. It repeats the empty-list check from
     * cacheWatchdogListWithPrices.
     */
    private fun storeWatchdogsWithPrices(watchdogs: List<RWatchdog>): Single<List<RWatchdog>> {
        Timber.d("storeWatchdogsWithPrices(): watchdogs: %s", watchdogs)

        if (watchdogs.isEmpty()) {
            Timber.e("storeWatchdogs(): watchdogs are null")

            return Single.just(arrayListOf())
        }

        return realmHelper.createWatchdogsWithPrices(loginEngine.email, watchdogs)
    }

    private fun propagateWatchdogCreate(response: WatchdogResponse) {
        Timber.d("propagateWatchdogCreate(): response: %s", response)

        watchdogCreatedSubject.onNext(response)
    }

    private fun propagateWatchdogDelete(response: WatchdogResponse) {
        Timber.d("propagateWatchdogDelete(): response: %s", response)

        watchdogDeletedSubject.onNext(response)
    }

    /**
     * Asks WatchdogWidgetFactory to update the widget. It is called after a price load, a create
     * and every delete attempt.
     */
    private fun propagateWatchdogsUpdate() {
        Timber.d("propagateWatchdogsUpdate()")

        WatchdogWidgetFactory.requestUpdate(context)
    }

    /**
     * Mutates the caller's list: it first removes entries without destinations, then sorts by the
     * reverse of RWatchdog's natural order before publishing.
     */
    private fun propagateWatchdogList(watchdogs: MutableList<RWatchdog>) {
        Timber.d("propagateWatchdogList(): watchdogs: %s", watchdogs)

        removeInvalidWatchdogs(watchdogs)
        watchdogs.sortWith(Collections.reverseOrder())

        watchdogListSubject.onNext(watchdogs)
        eventHelper.trackUserInfo()
    }

    /**
     * Publishes the same filtered list object on both subjects, so the two subjects share one
     * instance.
     */
    private fun propagateWatchdogListWithPrices(watchdogs: MutableList<RWatchdog>) {
        Timber.d("propagateWatchdogListWithPrices(): watchdogs: %s", watchdogs)

        removeInvalidWatchdogs(watchdogs)
        watchdogs.sortWith(Collections.reverseOrder())

        watchdogListSubject.onNext(watchdogs)
        watchdogListWithPricesSubject.onNext(watchdogs)
    }

    private fun propagateWatchdogPrice(watchdog: RWatchdog) {
        Timber.d("propagateWatchdogPrice(): watchdog: %s", watchdog)

        watchdogPriceSubject.onNext(watchdog)
    }

    /**
     * Takes the first emission from the service after up to two retries. Any remaining error
     * becomes an empty response instead of failing the Single.
     */
    private fun downloadWatchdogList(parameters: Map<String, String>) =
        watchdogRequestService.listWatchdogs(parameters)
            .retry(2)
            .firstOrError()
            .onErrorReturn { throwable ->
                Timber.e(throwable, "onDownloadWatchdogListError()")
                WatchdogListResponse.getEmptyInstance()
            }

    /**
     * Unlike the list download, errors are not caught here, so a network failure after the retries
     * fails createWatchdog.
     */
    private fun uploadWatchdog(form: WatchdogForm): Single<Response<WatchdogResponse>> {
        return watchdogRequestService.createWatchdog(form)
            .retry(2)
            .firstOrError()
    }

    /**
     * The order of checks matters. An HTTP failure, a missing body or status "error" shows a
     * connection toast; "error_duplicate" shows the already-exists message. Both return the empty
     * instance, and any other body is returned as it is.
     */
    private fun handleUploadWatchdogResponse(response: Response<WatchdogResponse>): WatchdogResponse {
        Timber.d("handleUploadWatchdogResponse(): response: %s", response)

        val responseData = response.body()

        if (!response.isSuccessful || responseData == null || responseData.status == "error") {
            ToastHelper.connectionError(false)
            return WatchdogResponse.getEmptyInstance()
        }

        if (responseData.status == "error_duplicate") {
            ToastHelper.regular(R.string.watchdog_error_alreadyHasWatchdog, 1)

            return WatchdogResponse.getEmptyInstance()
        }

        return responseData
    }

    private fun deleteWatchdogFromNetwork(parameters: Map<String, String>) =
        watchdogRequestService.deleteWatchdog(parameters)

    /**
     * Builds the request from the watchdog's stored travel parameters with locale, currency, units
     * and the nearest place. The cast assumes the factory returns FlightsArguments for this
     * watchdog.
     */
    private fun getFlightsArguments(watchdog: RWatchdog): FlightsArguments {
        val travelParams = watchdog.getTravelParams(localesHelper, currencyHelper, unitsHelper, initEngine.nearestPlace)

        return travelRequestFactory.createRequestFromParams(travelParams) as FlightsArguments
    }

    private fun getMultiFlightsArguments(watchdog: RWatchdog): FlightsMultiArguments {
        val travelParams = watchdog.getTravelParams(localesHelper, currencyHelper, unitsHelper, initEngine.nearestPlace)

        return travelRequestFactory.createRequestFromParams(travelParams) as FlightsMultiArguments
    }

    /**
     * Forces the FAST refresh mode and price sorting, so the cheapest results come back first. All
     * other search parameters come from the watchdog.
     */
    private fun downloadCheapestSingleFlight(watchdog: RWatchdog): Observable<GetSingleFlightPricesResponse> {
        val flightsArguments = getFlightsArguments(watchdog)
        val parameters = flightsArguments.get_flights.parameters.copy(
            refresh = FlightParameters.Refresh.FAST,
            sort = Sort.PRICE)
        val arguments = flightsArguments.copy(
            get_flights = flightsArguments.get_flights.copy(
                parameters = parameters) )

        Timber.w("downloadCheapestSingleFlight(): $arguments")

        // Errors after two retries become an empty response. downloadSingleWatchdogPrice then
        // leaves the watchdog unchanged.
        return graphQLSearchRequestService.getSingleFlightPrices(TravelRequestsFactory.createRequest(GetSingleFlightPrices::class.java, arguments))
            .map { response -> parseSingleFlightWatchdogPricesResponse(response) }
            .retry(2)
            .onErrorReturn { error ->
                Timber.e(error, "downloadCheapestSingleFlight(): failed to get prices")
                GetSingleFlightPricesResponse.emptyInstance
            }
    }

    /**
     * An invalid response or missing data yields the empty instance, and errors are only logged.
     */
    private fun parseSingleFlightWatchdogPricesResponse(response: RetrographResponse<GetSingleFlightPrices>): GetSingleFlightPricesResponse {
        Timber.d("parseWatchdogPricesResponse(): response: %s", response)

        if (response.invalid) {
            Timber.e(response.errors.toString(), "parseWatchdogPricesResponse(): ")
            return GetSingleFlightPricesResponse.emptyInstance
        }

        val responseData = response.data
        val watchdogPrices = responseData?.get_flights

        return watchdogPrices ?: GetSingleFlightPricesResponse.emptyInstance
    }

    /**
     * Sets the FAST refresh mode on every leg request and keeps the leg order and the other
     * parameters.
     */
    private fun downloadCheapestMultiFlight(watchdog: RWatchdog): Observable<List<GetMultiFlightPricesResponse>> {
        val multiFlightsArguments = getMultiFlightsArguments(watchdog)

        val singleFlightArguments = multiFlightsArguments.get_flights_multi.requests.map {
            it.copy(
                refresh = FlightParameters.Refresh.FAST)
        }
        val arguments = multiFlightsArguments.copy(
            get_flights_multi = multiFlightsArguments.get_flights_multi.copy(requests = singleFlightArguments))

        return graphQLSearchRequestService.getMultiFlightPrices(TravelRequestsFactory.createRequest(GetMultiFlightPrices::class.java, arguments))
            .map { response -> parseMultiFlightWatchdogPricesResponse(response) }
            .retry(2)
            .onErrorReturn { error ->
                Timber.e(error, "downloadCheapestMultiFlight(): failed to get prices")
                emptyList()
            }
    }

    /**
     * An invalid response or null data gives an empty list, which the multi price path treats as
     * "no price".
     */
    private fun parseMultiFlightWatchdogPricesResponse(response: RetrographResponse<GetMultiFlightPrices>): List<GetMultiFlightPricesResponse> {
        Timber.d("parseWatchdogPricesResponse(): response: %s", response)

        if (response.invalid) {
            Timber.e(response.errors.toString(), "parseWatchdogPricesResponse(): ")
            return emptyList()
        }

        val responseData = response.data
        val watchdogPrices = responseData?.get_flights_multi

        return watchdogPrices ?: emptyList()
    }

    /**
     * Returns the empty instance for invalid responses or null data. The polling operators in
     * getRecommendedSingleFlights treat this as an empty result.
     */
    private fun parseGetFlightsResponse(response: RetrographResponse<Flights>): FlightsResponse {
        Timber.d("parseGetFlightsResponse()")

        if (response.invalid) {
            Timber.e(response.errors.toString(), "parseGetFlightsResponse(): ")
            return FlightsResponse.emptyInstance
        }

        val responseData = response.data
        val parsedResponse = responseData?.get_flights

        return parsedResponse ?: FlightsResponse.emptyInstance
    }

    /**
     * Returns the server list only when it is present, and otherwise an empty list.
     */
    private fun parseMultiCityResponse(response: RetrographResponse<FlightsMulti>): List<FlightsMultiResponse> {
        if (response.invalid) {
            Timber.e(response.errors.toString(), "parseMultiCityResponse(): ")
            return emptyList()
        }

        val responseData = response.data
        if (responseData?.get_flights_multi != null) {
            return responseData.get_flights_multi
        } else {
            return emptyList()
        }
    }

    private fun setUserToken(parameters: MutableMap<String, String>, userToken: String) {
        parameters["token"] = userToken
    }

    private fun setUserAuthToken(parameters: MutableMap<String, String>, authToken: String) {
        parameters["auth_token"] = authToken
    }

    private fun setlocale(parameters: MutableMap<String, String>) {
        parameters["locale"] = localesHelper.locationsApiLocaleCode
    }

    private fun setUnsubscribeHash(parameters: MutableMap<String, String>, unsubscribeHash: String) {
        parameters["code"] = unsubscribeHash
    }

    /**
     * The TreeMap keeps the keys in sorted order, so "locale" comes before "token" when the map is
     * read.
     */
    private fun buildQueryMapWatchdog(userToken: String): Map<String, String> {
        val parameters = TreeMap<String, String>()

        setUserToken(parameters, userToken)
        setlocale(parameters)

        return parameters
    }

    /**
     * Holds only "auth_token" and "code". deleteWatchdog later reads "code" back for the local
     * delete.
     */
    private fun buildQueryMapWatchdog(authToken: String, unsubscribeHash: String): Map<String, String> {
        val parameters = TreeMap<String, String>()

        setUserAuthToken(parameters, authToken)
        setUnsubscribeHash(parameters, unsubscribeHash)

        return parameters
    }

    /**
     * Removes entries through the iterator so the list can be changed safely while it is walked. A
     * null list is ignored.
     */
    private fun removeInvalidWatchdogs(watchdogs: MutableList<RWatchdog>?) {
        if (watchdogs == null) return

        val iterator = watchdogs.listIterator()
        while (iterator.hasNext()) {
            val watchdog = iterator.next()
            if (!watchdog.hasDestinations()) {
                Timber.w("Removing %s", watchdog)
                iterator.remove()
            }
        }
    }
}
