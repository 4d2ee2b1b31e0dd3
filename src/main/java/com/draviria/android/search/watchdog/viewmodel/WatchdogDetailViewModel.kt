/*
 * Shows a single saved price watchdog, its current price and a short list of recommended flights,
 * and routes the user on to search results, booking or sharing. The watchdog ID arrives in the
 * creation bundle or the saved state, and each view bind starts fetchWatchdog, which reads the
 * stored watchdog, then downloads its price and the recommended flights together. Results arrive
 * as side effects that update private flags and the view. Two long-lived subscriptions, to
 * currency changes and to the engine's price updates, re-render the same watchdog when either
 * changes. Flags such as isEmptyFlights are cached so a newly bound view can be given the last
 * known state.
 */
package com.draviria.android.search.watchdog.viewmodel

import android.annotation.SuppressLint
import android.os.Bundle
import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.model.EmptyState
import com.draviria.android.feature.currency.api.ICurrency
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.search.extension.isLastSectorToPlacesAnywhere
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.network.request.FlightsArguments
import com.draviria.android.search.travelform.network.request.FlightsMultiArguments
import com.draviria.android.search.travelform.network.request.RetroGraphRequestArguments
import com.draviria.android.search.travelform.network.request.TravelRequestsFactory
import com.draviria.android.search.travelform.network.response.getflights.FlightsResponse
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.draviria.android.search.travelresults.model.TravelItineraryFactory
import com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel
import com.draviria.android.search.watchdog.IWatchdogDetailView
import com.draviria.android.search.watchdog.engine.WatchdogEngine
import com.draviria.android.util.threadId
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.helper.ToastHelper
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RPlace
import com.evtevia.skypicker.realm.RWatchdog
import com.evtevia.skypicker.utils.urlbuilder.ShareUrlBuilder
import com.evtevia.skypicker.viewmodel.base.ToolbarFragmentViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asObservable
import org.joda.time.LocalDateTime
import org.koin.core.component.inject
import timber.log.Timber
import java.util.Locale
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class WatchdogDetailViewModel :
        ToolbarFragmentViewModel<IWatchdogDetailView, EmptyArguments, EmptyState>() {

    companion object {
        private const val WATCHDOG_POSITION_KEY = "watchdog_position"
        private const val WATCHDOG_ID_KEY = "watchdog_id"

        /**
         * Passed as the limit to the engine's recommended-flights requests.
         */
        private const val MAX_RELATED_FLIGHTS_COUNT = 2
    }

    private val crashlytics: Crashlytics by inject()
    private val currencyHelper: ICurrencyHelper by inject()
    private val networkHelper: NetworkHelper by inject()
    private val eventHelper: EventHelper by inject()
    private val featureConfig: FeatureConfig by inject()

    private val initEngine: InitEngine by inject()
    private val itineraryFactory: TravelItineraryFactory by inject()
    private val localesHelper: LocalesHelper by inject()
    private val loginEngine: LoginEngine by inject()
    private val placesCache: PlacesCache by inject()
    private val realmHelper: RealmHelper by inject()
    private val requestsFactory: TravelRequestsFactory by inject()
    private val unitsHelper: UnitsHelper by inject()
    private val watchdogEngine: WatchdogEngine by inject()

    // resolved from the hosting activity's scope on every access
    private val navigationHelper: NavigationHelper by object : ReadOnlyProperty<Any, NavigationHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): NavigationHelper {
            return this@WatchdogDetailViewModel.getActivityScope().get()
        }
    }

    /**
     * Set only in setWatchdog; onShareResult and the itinerary factory calls read this field, so
     * they need a watchdog to have been loaded first.
     */
    private lateinit var travelParams: TravelParams

    override val hasShare: Boolean = true
    private var watchdog: RWatchdog = RWatchdog.getEmptyInstance()
    private var recommendedFlights = listOf<TravelItinerary>()
    private var isFlightsLoading: Boolean = false
    private var isWatchdogLoading: Boolean = false
    /**
     * Only written by loadArguments and saved in onSaveInstanceState; -1 means no position was
     * supplied.
     */
    private var selectedWatchdogPosition: Int = -1
    /**
     * A null or negative value means there is no watchdog to show; onBindView and fetchWatchdog
     * then skip the database read.
     */
    private var watchdogId: Long? = -1
    private var isAnywhere: Boolean = false
    private var isMulticity: Boolean = false
    private var isEmptyWatchdog: Boolean = false
    private var isEmptyFlights: Boolean = false
    /**
     * Holds the requestId of the last flights response mapped, and is passed to booking so it
     * matches the list the user tapped.
     */
    private var searchSessionId = ""

    override fun createDefaultArguments(): EmptyArguments {
        return EmptyArguments()
    }

    override fun createDefaultState(arguments: EmptyArguments): EmptyState {
        return EmptyState()
    }

    /**
     * Does nothing until a watchdog has been loaded.
     */
    fun onSearchButtonClick() {
        Timber.d("onSearchButtonClick()")
        if (watchdog.isEmpty()) {
            return
        }
        eventHelper.trackPriceAlertsOpenCurrentOffer()
        var travelParams = watchdog.getTravelParams(
                localesHelper,
                currencyHelper,
                unitsHelper,
                initEngine.nearestPlace
        )
        // With no recommended flights the stored dates are moved with shiftDatesAfter relative to
        // the current time before the search opens.
        val shifted = recommendedFlights.isEmpty()
        if (shifted) {
            travelParams = travelParams.shiftDatesAfter(LocalDateTime.now())
        }
        val travelArguments = TravelResultsViewModel.Arguments(
                Source.PRICE_ALERTS,
                travelParams,
                false)
        navigationHelper.showTravelResults(travelArguments)
    }

    /**
     * position indexes recommendedFlights directly, so it must be within the list the view was
     * last given.
     */
    fun onFlightItemClick(position: Int) {
        Timber.d("onFlightItemClick(): %d", position)
        if (watchdog.isEmpty()) {
            return
        }
        if (recommendedFlights.isEmpty()) {
            return
        }
        val travelParams = watchdog.getTravelParams(localesHelper,
                        currencyHelper,
                        unitsHelper,
                        initEngine.nearestPlace
        )
        navigationHelper.showBooking(recommendedFlights[position],
                        travelParams,
                        searchSessionId,
                        false,
                        false)
    }

    private fun hideRefreshIndicator() {
        viewOptional.hideRefreshIndicator()
    }

    /**
     * The share result is tracked through onShareResult, which reads the travelParams field rather
     * than the local value built here.
     */
    @SuppressLint("CheckResult")
    fun onShareClick() {
        Timber.d("onShareClick()")
        val travelParams =
                watchdog.getTravelParams(localesHelper,
                        currencyHelper,
                        unitsHelper,
                        initEngine.nearestPlace
                )
        eventHelper.trackAppShareTapOnShareButton(Source.FAVOURITES, travelParams.searchType.value)
        // the shared link is dated by the first outbound date
        val firstTravelDate = travelParams.firstOutboundDate
        // Locale.ROOT keeps the yyyy-MM-dd digits and separators the same whatever the device
        // locale is.
        val date = unitsHelper.formatTimeWithPattern(
                firstTravelDate.toLocalDateTime(),
                "yyyy-MM-dd",
                Locale.ROOT)
        val url = ShareUrlBuilder()
                .cityId(travelParams.lastArrivalPlaceId)
                .date(date)
                .lang(localesHelper.getFlightsApiLocaleCode())
                .source("favourites")
                .type("flight")
                .buildUrl()
        // The view returns the chosen application's name, or null when the share sheet is
        // dismissed; the disposable is tied to this viewmodel.
        viewOptional.shareUrl(url)
                .subscribe({ application -> onShareResult(application) },
                        { throwable -> onShareUrlError(throwable) })
                .storeDisposable(this)
    }

    /**
     * Only forwards the request with the current login token; no local state is cleared here.
     */
    fun onDeleteClick(unsubscribeHash: String) {
        Timber.d("onDeleteClick()")
        watchdogEngine.requestWatchdogDelete(loginEngine.token, unsubscribeHash)
    }

    fun onSwipeRefresh() {
        Timber.d("onSwipeRefresh()")
        fetchWatchdog()
    }

    override fun onCreate(savedArguments: Bundle?, savedState: Bundle?) {
        Timber.d("onCreate()")
        super.onCreate(savedArguments, savedState)
        // Saved state takes precedence, so a restored instance keeps the ID it had rather than the
        // one it was created with.
        loadArguments(savedState ?: savedArguments)
    }

    override fun onBindView(view: IWatchdogDetailView) {
        Timber.d("onBindView()")
        super.onBindView(view)
        // Refetches on every bind, so returning to the screen refreshes the price and flights.
        if (watchdogId != null && watchdogId!! >= 0) {
            fetchWatchdog()
        }
        // Replays the cached flags so a freshly bound view matches the state reached before it was
        // attached.
        setWatchdogLoading(isWatchdogLoading)
        setFlightsLoading(isFlightsLoading)
        setEmptyWatchdog(isEmptyWatchdog)
        setEmptyFlights(isEmptyFlights)
    }

    override fun onSaveInstanceState(savedState: Bundle) {
        Timber.d("saveState()")
        super.onSaveInstanceState(savedState)
        // Paired with loadArguments, which reads these keys back only if they are present.
        savedState.putLong(WATCHDOG_ID_KEY, watchdogId!!)
        savedState.putInt(WATCHDOG_POSITION_KEY, selectedWatchdogPosition)
    }

    fun setEmptyWatchdog(isEmpty: Boolean) {
        Timber.d("setEmptyWatchdog(): isEmpty: %b", isEmpty)
        isEmptyWatchdog = isEmpty
        viewOptional.setEmptyWatchdog(isEmptyWatchdog)
    }

    fun hasWatchdog() = !watchdog.isEmpty()

    override fun registerSubscribers() {
        Timber.d("registerSubscribers()")
        super.registerSubscribers()
        subscribeToSelectedCurrencySubject()
        subscribeToWatchdogPriceSubject()
    }

    @SuppressLint("CheckResult")
    private fun fetchWatchdog() {
        Timber.d("fetchWatchdog()")
        if (watchdogId == null || watchdogId!! < 0) {
            Timber.e("fetchWatchdog(): invalid watchdog ID: %s", watchdogId)
            hideRefreshIndicator()
            return
        }
        // Across the several subscribeOn calls, the subscription goes up the chain: the io switch
        // at the bottom comes first, the main-thread switch then runs doOnSubscribe on the main
        // thread where it can touch the view, and the topmost io switch runs the database read.
        realmHelper.getWatchdogByIdUnmanaged(watchdogId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    Timber.d("onFetchWatchdogSubscribe()")
                    setEmptyWatchdog(false)
                    // The full-screen loading indicator is shown only on the first load; a refresh
                    // of an already shown watchdog keeps it visible.
                    if (watchdog.isEmpty()) {
                        setWatchdogLoading(true)
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    Timber.d("onGetWatchdogByIdUnmanagedNext(): threadId: %d", threadId())
                    // An empty result leaves any previously shown watchdog in place, and the empty
                    // flag is set from that current field.
                    if (!it.isEmpty()) {
                        setWatchdog(it)
                    } else {
                        Timber.e("fetchWatchdog(): failed to fetch watchdog")
                    }
                    setEmptyWatchdog(watchdog.isEmpty())
                }
                .doOnError {
                    Timber.e(it, "onGetWatchdogByIdUnmanagedError()")
                    setEmptyWatchdog(true)
                    crashlytics.log(it)
                }
                .doFinally {
                    setWatchdogLoading(false)
                }
                .flatMap {
                    // Offline, the stored watchdog still goes on to the price step after the
                    // offline message is shown; online, an empty watchdog ends the chain with no
                    // network requests.
                    if (!networkHelper.isInternetAvailable()) {
                        showOfflineError()
                        // show stored watchdog
                        Observable.just<RWatchdog>(it)
                    } else if (it.isEmpty()) {
                        Observable.empty()
                    } else {
                        hideOfflineError()
                        Observable.just<RWatchdog>(it)
                    }
                }
                .doOnNext { setFlightsLoading(true) }
                .observeOn(Schedulers.io())
                .flatMap {
                    // Uses the watchdog field set in doOnNext rather than the emitted item; the
                    // zip emits once both the price and the flights have arrived, keeping only the
                    // price result because the flights are already applied inside
                    // updateRecommendedFlights.
                    watchdogEngine.downloadWatchdogPrice(watchdog)
                            .zipWith(updateRecommendedFlights(), { aWatchdog, _ ->
                                aWatchdog
                            })
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { hideRefreshIndicator() }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Success and failure both end the flights loading state, so the view is not
                    // left waiting after an error.
                    Timber.d("onFetchWatchdogNext()")
                    setFlightsLoading(false)
                }, {
                    Timber.e(it, "onFetchWatchdogError()")
                    setFlightsLoading(false)
                })
                .storeDisposable(this)
    }

    /**
     * Reads the current watchdog's parameters, so setWatchdog must have run before this is called.
     */
    private fun updateRecommendedFlights(): Observable<List<TravelItinerary>> {
        Timber.d("updateRecommendedFlights()")
        val watchdogParams =
                watchdog.getTravelParams(localesHelper,
                        currencyHelper,
                        unitsHelper,
                        initEngine.nearestPlace
                )
        return downloadFlightsForPrice(watchdogParams, MAX_RELATED_FLIGHTS_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { flights ->
                    setRecommendedFlights(flights)
                    // Reads the field rather than the emitted list because setRecommendedFlights
                    // may have filtered it.
                    setEmptyFlights(recommendedFlights.isEmpty())
                }
                .doOnError { setEmptyFlights(false); ToastHelper.connectionError(false) }
                .subscribeOn(Schedulers.io())
    }

    /**
     * The anywhere and multicity flags are set before the request so that setRecommendedFlights,
     * which runs later on the result, filters by them.
     */
    private fun downloadFlightsForPrice(
            travelParams: TravelParams,
            limit: Int): Observable<List<TravelItinerary>> {
        setAnywhere(travelParams.isLastSectorToPlacesAnywhere())
        setMulticity(travelParams.isMultiCityWithMoreThanOneSegment)

        val request = getRequest(travelParams)
        // The factory's request type picks the search; any other request kind yields an empty list
        // rather than an error.
        return when (request) {
            is FlightsMultiArguments -> getSearchMultiCity(request, limit)
            is FlightsArguments -> getSearchAllFlights(request, limit)
            else -> Observable.just(emptyList())
        }
    }

    private fun getRequest(travelParams: TravelParams): RetroGraphRequestArguments {
        return requestsFactory.createRequestFromParams(travelParams)
    }

    private fun getSearchMultiCity(
            requestArguments: FlightsMultiArguments,
            limit: Int): Observable<List<TravelItinerary>> {
        // Empty responses are dropped and the rest sorted by ascending price before each becomes
        // an itinerary; because searchSessionId is assigned inside the map, it ends as the
        // requestId of the last, most expensive, response.
        return watchdogEngine.getRecommendedMultiFlights(requestArguments, limit)
                .map {
                    it
                            .filter { !it.isEmpty }
                            .sortedBy { it.price }
                            .map {
                                searchSessionId = it.requestId
                                // The feature flag picks the factory overload; only the disabled
                                // path passes the travelParams field.
                                if (featureConfig.isCabinBagsInSearchEnabled) {
                                    itineraryFactory.createFromMultiFlightsResponse(it)
                                } else {
                                    itineraryFactory.createFromMultiFlightsResponse(it, travelParams)
                                }
                            }
                }
    }

    /**
     * A single response carries every itinerary, so its requestId becomes the session ID and its
     * data is ordered by price before conversion.
     */
    private fun getSearchAllFlights(requestArguments: FlightsArguments, limit: Int): Observable<List<TravelItinerary>> {
        return watchdogEngine.getRecommendedSingleFlights(requestArguments, limit)
                .map {
                    searchSessionId = it.requestId
                    itineraryFactory.createFromAllFlightsResponse(sortAndTrimAllFlights(it), travelParams)
                }
    }

    /**
     * Only sorts: the result is built with copy, keeping every entry and replacing data with the
     * entries in ascending price order.
     */
    private fun sortAndTrimAllFlights(response: FlightsResponse) =
            response.copy(data = response.data.sortedBy { it.price })

    private fun setEmptyFlights(isEmpty: Boolean) {
        Timber.d("isEmptyFlights(): isEmpty: %b", isEmpty)
        isEmptyFlights = isEmpty
        viewOptional.setEmptyFlights(isEmptyFlights)
    }

    private fun setWatchdogLoading(isLoading: Boolean) {
        Timber.d("setWatchdogLoading(): isWatchdogLoading: %b", isLoading)
        isWatchdogLoading = isLoading
        viewOptional.setLoading(isWatchdogLoading)
    }

    private fun setFlightsLoading(isLoading: Boolean) {
        Timber.d("setFlightsLoading(): setFlightsLoading: %b", isLoading)
        isFlightsLoading = isLoading
        // The empty flag is passed along so the view can choose what to show once loading ends.
        viewOptional.setFlightsLoading(isFlightsLoading, isEmptyFlights)
    }

    private fun setRecommendedFlights(flights: List<TravelItinerary>) {
        Timber.d("setRecommendedFlights()")
        // Only a multicity search whose last sector goes anywhere is reduced to one flight per
        // destination city.
        recommendedFlights = if (isMulticity && isAnywhere) filterFlights(
                flights) else flights
        viewOptional.setRecommendedFlights(recommendedFlights, isAnywhere, isMulticity)
    }

    private fun setAnywhere(isAnywhere: Boolean) {
        this.isAnywhere = isAnywhere
    }

    private fun setMulticity(isMulticity: Boolean) {
        this.isMulticity = isMulticity
    }

    private fun onShareResult(applicationName: String?) {
        Timber.d("onShareResult(): applicationName: %s", applicationName)
        // A null application name means the share was dismissed rather than sent.
        if (applicationName == null) {
            eventHelper.trackAppShareSharingDismissed(Source.FAVOURITES,
                                                      travelParams.searchType.value)
        } else {
            eventHelper.trackAppShareSharingConfirmed(Source.FAVOURITES,
                                                      applicationName,
                                                      travelParams.searchType.value)
        }
    }

    private fun onShareUrlError(throwable: Throwable) {
        Timber.e(throwable, "onShareUrlError()")
        crashlytics.log(throwable)
    }

    private fun loadArguments(state: Bundle?) {
        // A null bundle, or one without a key, leaves the default of -1 in place.
        state?.let {
            if (it.containsKey(WATCHDOG_POSITION_KEY)) {
                selectedWatchdogPosition = it.getInt(WATCHDOG_POSITION_KEY)
            }
            if (it.containsKey(WATCHDOG_ID_KEY)) {
                watchdogId = it.getLong(WATCHDOG_ID_KEY)
            }
        }
    }

    private fun showOfflineError() {
        viewOptional.showOfflineError()
    }

    private fun hideOfflineError() {
        viewOptional.hideOfflineError()
    }

    private fun setWatchdog(watchdog: RWatchdog) {
        Timber.d("setWatchdog()")
        this.watchdog = watchdog
        // Parameters are rebuilt from the helpers on each call, so a currency change is picked up
        // when this runs again with the same watchdog.
        travelParams = watchdog.getTravelParams(
                localesHelper,
                currencyHelper,
                unitsHelper,
                initEngine.nearestPlace
        )
        // The view receives the watchdog and its parameters together and then refreshes the
        // toolbar.
        view?.setWatchdog(this.watchdog, travelParams, true)
        view?.updateToolbar()
    }

    @SuppressLint("CheckResult")
    private fun subscribeToSelectedCurrencySubject() {
        // Each emission carries the currency in its first element; the stream is stored with the
        // other disposables of this viewmodel.
        currencyHelper.currencyState
                .asObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSelectedCurrencyNext(it.first) },
                        { onSelectedCurrencyError(it) })
                .storeDisposable(this)
    }

    private fun onSelectedCurrencyNext(currency: ICurrency) {
        Timber.d("onSelectedCurrencyNext(): currency: %s", currency)
        // Re-renders what is already shown so displayed prices follow the new currency; nothing is
        // downloaded again.
        if (!watchdog.isEmpty()) {
            setWatchdog(watchdog)
        }
        if (recommendedFlights.isNotEmpty()) {
            setRecommendedFlights(recommendedFlights)
        }
    }

    private fun onSelectedCurrencyError(throwable: Throwable) {
        Timber.e(throwable, "onSelectedCurrencyError()")
        crashlytics.log(throwable)
    }

    @SuppressLint("CheckResult")
    private fun subscribeToWatchdogPriceSubject() {
        // The engine's price stream may carry updates for any watchdog, so each item is checked in
        // onWatchdogPriceNext before use.
        watchdogEngine.watchdogPriceSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onWatchdogPriceNext(it) },
                        { onWatchdogPriceError(it) })
                .storeDisposable(this)
    }

    private fun onWatchdogPriceNext(watchdog: RWatchdog) {
        Timber.d("onWatchdogPriceNext()")
        // An update is dropped if it is empty, if its ID differs from the requested watchdogId, or
        // if a different non-empty watchdog is already shown; for example, with watchdogId 7 an
        // update for watchdog 9 is ignored.
        when {
            watchdog.isEmpty() -> {
                Timber.e("onWatchdogPriceNext(): failed to download watchdog prices")
                return
            }
            watchdog.idNumber != watchdogId -> {
                Timber.d("onWatchdogPriceNext(): different watchdog updated")
                return
            }
            !this.watchdog.isEmpty() && this.watchdog.idNumber != watchdog.idNumber -> {
                return
            }
        }
        setWatchdog(watchdog)
    }

    private fun onWatchdogPriceError(throwable: Throwable) {
        Timber.e(throwable, "onWatchdogPriceError()")
        crashlytics.log(throwable)
    }

    /**
     * Keeps the first flight for each destination place in list order; flights whose place is not
     * in the cache are never recorded, so every one of them is kept. For destinations A, B, A,
     * unknown, unknown the result keeps the first A, B and both unknown ones.
     */
    private fun filterFlights(flights: List<TravelItinerary>): List<TravelItinerary> {
        Timber.d("filterFlights()")
        val cityIds = mutableListOf<RPlace>()
        return flights.filter {
            val cityId = it.getDestinationCityId(placesCache)
            placesCache.getPlaceById(cityId).let { place ->
                if (!cityIds.contains(place)) {
                    if (place != null) {
                        cityIds.add(place)
                    }
                    true
                } else {
                    false
                }
            }
        }
    }
}
