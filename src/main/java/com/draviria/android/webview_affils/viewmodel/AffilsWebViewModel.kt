/*
 * Backs a web view that shows a partner offer and records when the user buys it. The starting URL
 * goes out through urlLoadEvent, and connectivity events become reload signals. Page start and
 * finish toggle isLoading, and the first finish sends a one-time "displayed" analytics event. Each
 * navigation is checked against the argument patterns: a match writes a purchase flag onto the
 * related route or flight in Realm, tracks the purchase and fires boughtSuccessfullyEvent.
 */
package com.draviria.android.webview_affils.viewmodel

import android.net.Uri
import android.net.http.SslError
import android.net.http.SslError.SSL_DATE_INVALID
import android.net.http.SslError.SSL_EXPIRED
import android.net.http.SslError.SSL_IDMISMATCH
import android.net.http.SslError.SSL_INVALID
import android.net.http.SslError.SSL_NOTYETVALID
import android.net.http.SslError.SSL_UNTRUSTED
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.liveEvent
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.EventHelper.AffilProvider
import com.draviria.android.core.helper.EventHelper.AffilStep
import com.draviria.android.core.helper.EventHelper.AffilType
import com.draviria.android.core.helper.EventHelper.AffilType.CAR_RENTAL
import com.draviria.android.core.helper.EventHelper.AffilType.HOTEL
import com.draviria.android.core.helper.EventHelper.AffilType.LOUNGE
import com.draviria.android.core.helper.EventHelper.AffilType.PARKING_AIRPORT
import com.draviria.android.core.helper.EventHelper.AffilType.PARKING_STATION
import com.draviria.android.core.helper.EventHelper.AffilType.TOURS_AND_ACTIVITIES
import com.draviria.android.core.helper.EventHelper.AffilType.TRANSFER_FROM_AIRPORT
import com.draviria.android.core.helper.EventHelper.AffilType.TRANSFER_FROM_STATION
import com.draviria.android.core.helper.EventHelper.AffilType.TRANSFER_TO_AIRPORT
import com.draviria.android.core.helper.EventHelper.AffilType.TRANSFER_TO_STATION
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.extension.convertSecondsToMillis
import com.draviria.android.login.engine.LoginEngine
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.utils.TimeUtils
import com.evtevia.skypicker.utils.WebUtils
import io.reactivex.Observable
import io.realm.Realm
import javax.net.ssl.SSLException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AffilsWebViewModel(
        state: SavedStateHandle,
        preferencesHelper: PreferencesHelper,
        private val dispatchers: Dispatchers,
        private val networkHelper: NetworkHelper,
        private val realmHelper: RealmHelper,
        private val loginEngine: LoginEngine,
        private val eventHelper: EventHelper,
        private val crashlytics: Crashlytics
) : BaseViewModel<AffilsWebViewModel.Arguments>(state) {

    /**
     * No default Arguments can be built, so any call here throws IllegalStateException.
     */
    override fun createDefaultArguments(): Nothing = throw IllegalStateException()

    val urlLoadEvent by liveEvent<String>()
    val boughtSuccessfullyEvent: LiveData<Unit> by liveEvent<Unit>()
    val isLoading: MutableLiveData<Boolean> by liveData(true)
    val isForcedAffilConversionEnabled = preferencesHelper.isAffilsForcedConversionEnabled
    /**
     * Patterns compile on first access. Null patterns give an empty list, so no URL is ever
     * treated as a purchase. An invalid pattern throws at that first access.
     */
    private val compiledRegExps: List<Regex> by lazy { arguments.patterns?.map { Regex(it) } ?: emptyList() }
    /**
     * Pairs of cookie domain and cookie string. The visitor cookie carries the id stored in
     * preferences.
     */
    val cookies = listOf(
            ".travel-site.example" to "SKYPICKER_VISITOR_UNIQID=${preferencesHelper.visitorId}",
            ".travel-site.example" to "cookie_consent = agreed"
    )
    /**
     * Limits the displayed event to one per view model instance, even when several pages finish
     * loading.
     */
    private var isDisplayedTracked = false

    /**
     * Each connectivity event from NetworkHelper becomes one Unit reload signal. Being lazy, the
     * mapping is built only when first read.
     */
    val urlReloadEvent: Observable<Unit> by lazy {
        networkHelper.getConnectEvents().map { Unit }
    }

    init {
        // Sends the initial URL once, when the view model is created.
        urlLoadEvent.value = arguments.url
    }

    fun onPageStarted() {
        isLoading.value = true
    }

    fun onPageFinished() {
        isLoading.value = false
        // The flag is read and set on the calling thread before the coroutine starts. A second
        // onPageFinished therefore sees true even if the first coroutine has not run yet.
        val track = !isDisplayedTracked
        isDisplayedTracked = true
        viewModelScope.launch(dispatchers.default) {
            if (track) {
                // Only transfers towards an airport or station report hours before departure;
                // every other type, including null, sends -1.
                val hoursPriorDeparture = when (arguments.affilType) {
                    TRANSFER_TO_AIRPORT,
                    TRANSFER_TO_STATION -> {
                        getHoursPriorDepartureOnRoute(arguments.relevantId)
                    }
                    else -> -1
                }
                eventHelper.trackAncillaryDisplayed(
                        arguments.affilType,
                        arguments.affilProvider,
                        arguments.affilStep,
                        arguments.source,
                        hoursPriorDeparture,
                        hasActiveBooking())
            }
        }
    }

    /**
     * Returning true tells the web view not to load the URL itself. A pattern match saves and
     * tracks the purchase but returns false, so the matched page still loads. Patterns are checked
     * only when relevantId is set.
     */
    fun shouldOverrideUrlLoading(uri: Uri): Boolean {
        val url = uri.toString()
        if (arguments.relevantId != null) {
            compiledRegExps.forEach { regex ->
                if (regex.matches(url)) {
                    saveAndTrackAffil()
                    Timber.d("Url %s matches the pattern, affil has been bought.", url)
                    return false
                }
            }
        }
        // When the scheme has to be changed, the corrected URL is sent through urlLoadEvent and
        // the method returns true.
        val fixedUri = WebUtils.adjustSchemeForPie(uri)
        // The changed URL is pushed as a new load, and the current navigation is cancelled by
        // returning true.
        return if (fixedUri != uri) {
            urlLoadEvent.setEvent(fixedUri.toString())
            true
        } else {
            // With no scheme change, this classification alone decides whether the web view skips
            // the URL.
            WebUtils.isMainKiwiLink(url)
        }
    }

    /**
     * Only logs the SSL failure; it does not decide whether the page proceeds. Codes outside the
     * six listed ones are reported as "Unknown issue."
     */
    fun trackSslError(error: SslError) {
        val primaryCode = error.primaryError
        val primaryError = "SSL error: ${when (primaryCode) {
            SSL_DATE_INVALID -> "The certificate date is invalid."
            SSL_EXPIRED -> "The certificate has expired."
            SSL_IDMISMATCH -> "The certificate hostname mismatch."
            SSL_NOTYETVALID -> "The certificate is not yet valid."
            SSL_UNTRUSTED -> "The certificate authority is not trusted."
            SSL_INVALID -> "The certificate is invalid."
            else -> "Unknown issue."
        }} Affil: ${arguments.affilType}, url: ${error.url}"
        // The error is wrapped in an SSLException so it is logged as an exception with the
        // readable message.
        crashlytics.log(SSLException(primaryError))
    }

    /**
     * With close set to true, the screen also moves to ViewState.Finished after the event.
     */
    fun saveAndTrackAffil(close: Boolean = false) {
        viewModelScope.launch {
            // The flag is written first, and saveAffilFlag suspends until that write ends.
            // Observers of boughtSuccessfullyEvent therefore run after the database has the flag.
            arguments.relevantId?.let { saveAffilFlag(it) }
            eventHelper.trackAncillaryPurchased(
                    arguments.affilType,
                    arguments.affilProvider,
                    hasActiveBooking())
            boughtSuccessfullyEvent.setValue(Unit)
            if (close) {
                setViewState(ViewState.Finished)
            }
        }
    }

    /**
     * Opens the default Realm and closes it through use. Each affil type sets one boolean in its
     * own transaction. If the route or flight is missing, the safe call skips the write without
     * logging.
     */
    private suspend fun saveAffilFlag(relevantId: String) = withContext(dispatchers.default) {
        Realm.getDefaultInstance().use {
            when (arguments.affilType) {
                TRANSFER_TO_AIRPORT,
                TRANSFER_TO_STATION -> {
                    it.executeTransaction { realm ->
                        realmHelper.getRouteById(realm, relevantId)?.transferToAirport = true
                    }
                }
                TRANSFER_FROM_AIRPORT,
                TRANSFER_FROM_STATION -> {
                    it.executeTransaction { realm ->
                        realmHelper.getFlightById(realm, relevantId)?.transferFromAirport = true
                    }
                }
                CAR_RENTAL -> {
                    it.executeTransaction { realm ->
                        realmHelper.getRouteById(realm, relevantId)?.carRental = true
                    }
                }
                HOTEL -> {
                    it.executeTransaction { realm ->
                        realmHelper.getRouteById(realm, relevantId)?.hotel = true
                    }
                }
                PARKING_AIRPORT,
                PARKING_STATION -> {
                    it.executeTransaction { realm ->
                        realmHelper.getFlightById(realm, relevantId)?.parking = true
                    }
                }
                // Only isDepartureRelated == true marks the departure lounge; false or null marks
                // the arrival lounge.
                LOUNGE -> {
                    it.executeTransaction { realm ->
                        realmHelper.getRouteById(realm, relevantId).let { route ->
                            if (arguments.isDepartureRelated == true) {
                                route?.departureLounge = true
                            } else {
                                route?.arrivalLounge = true
                            }
                        }
                    }
                }
                TOURS_AND_ACTIVITIES -> {
                    it.executeTransaction { realm ->
                        realmHelper.getFlightById(realm, relevantId)?.activities = true
                    }
                }
                else -> {
                    "Unknown affil type: ${arguments.affilType}, it will not be saved to DB."
                            .let { msg ->
                                crashlytics.log(IllegalArgumentException(msg))
                                // A null affilType also reaches this branch, so the purchase is
                                // tracked but nothing is stored.
                                Timber.e(msg)
                            }
                }
            }
        }
    }

    /**
     * Requires both a logged-in account and an active booking in Realm.
     */
    private fun hasActiveBooking() = loginEngine.isLoggedInAny && realmHelper.hasActiveBooking()

    /**
     * Returns -1 for a null id or a missing route. The Realm is closed by use, including on those
     * early returns.
     */
    private fun getHoursPriorDepartureOnRoute(routeId: String?): Int {
        Realm.getDefaultInstance().use {
            if (routeId == null) return -1
            val route = realmHelper.getRouteById(it, routeId) ?: return -1
            // Route departure is in seconds and pickUpTime in milliseconds. For example, departure
            // 1,000,000 s becomes 1,000,000,000 ms; minus a pickUpTime of 989,200,000 gives
            // 10,800,000 ms, which goes to TimeUtils.getHours and is cut to Int.
            return TimeUtils.getHours(route.departure.time.convertSecondsToMillis() - (arguments.pickUpTime ?: 0L)).toInt()
        }
    }

    /**
     * Only source and url are required. relevantId enables pattern matching and picks the record
     * to flag, and affilType picks which flag is set.
     */
    class Arguments(
            // required fields
            val source: Source,
            val url: String,
            // optional fields
            val affilType: AffilType? = null,
            val affilProvider: AffilProvider? = null,
            val affilStep: AffilStep? = null,
            val title: String? = null,
            val patterns: Array<String>? = null,
            val relevantId: String? = null,
            val isDepartureRelated: Boolean? = null,
            val pickUpTime: Long? = null
    ) : PersistentData()
}
