package com.draviria.android.feature.search.results

import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.attribution.api.domain.AffilParameters
import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.attribution.api.domain.MarketingParameters
import com.draviria.android.feature.currency.api.ICurrencyAppPrerequisite
import com.draviria.android.feature.search.partner.api.IPartnerEngine
import com.draviria.android.feature.search.partner.api.Partner
import com.draviria.android.feature.search.results.api.domain.IResultsEngine
import com.draviria.android.feature.search.results.api.domain.IResultsState
import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesFilterInputFactory
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.travelparams.api.DateRange
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.feature.search.travelparams.api.TravelFilters
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.base.helper.PlayServicesChecker
import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.draviria.android.shared.serialization.moshi.adapter.RetrographRequestAdapter
import com.draviria.android.shared.serialization.moshi.adapter.RetrographResponseAdapter
import com.draviria.mobile.retrograph.model.Response
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import com.draviria.android.feature.WithStandInServer

/** The flight search as App's graph builds it: the results engine against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsTest : WithStandInServer() {

    /**
     * These shared places use ids of the form `City:<slug>`, and every search runs on the single
     * day below.
     */
    companion object {
        private val prague = Place("City:prague_cz", "prague_cz", "Prague", PlaceType.CITY)
        private val london = Place("City:london_gb", "london_gb", "London", PlaceType.CITY)
        private val vienna = Place("City:vienna_at", "vienna_at", "Vienna", PlaceType.CITY)
        private val brno = Place("City:brno_cz", "brno_cz", "Brno", PlaceType.CITY)
        /**
         * The expected departure time `2027-01-12T13:40` below falls on this day.
         */
        private val day = LocalDate(2027, 1, 12)
    }

    /**
     * The order matters: bindings are filled first, then the app instance and currencies are
     * prepared, and only then is the engine resolved.
     */
    private fun engine(): IResultsEngine {
        // A `LocationProvider` is added only when the graph has none, so an existing binding is
        // kept.
        if (getKoin().getOrNull<LocationProvider>() == null) {
            loadKoinModules(module { single { LocationProvider(get(), get(), PlayServicesChecker(get())) } })
        }
        // A market-less attribution, should App's graph have none. App's database
        // single enables persistence once a process, and the Firebase stand-in outlives each test's
        // App: the same reference without that call.
        loadKoinModules(
            module {
                // The condition is checked when this module is built, so `NoAttribution` is bound
                // only if no `IAttributionEngine` resolves at that moment.
                if (getKoin().getOrNull<IAttributionEngine>() == null) single<IAttributionEngine> { NoAttribution }
                single<DatabaseReference> { FirebaseDatabase.getInstance().reference }
            },
        )
        // In App's order: the app instance, then the currencies (prices come in the selected one).
        runBlocking {
            getKoin().get<IAppInstanceRepository>().prepare()
            getKoin().get<ICurrencyAppPrerequisite>().prepare()
        }
        // The type argument is inferred from the return type, so this resolves `IResultsEngine`.
        return getKoin().get()
    }

    private fun search(params: TravelParams): List<TravelItinerary> = runBlocking {
        // Each call makes one load with no server token and request sequence number 1.
        val state = engine().load(travelParams = params, serverToken = null, requestSequenceNumber = 1)
        // The failure message includes the state that came back instead of a success.
        assertTrue("not a success: $state", state is IResultsState.Success)
        (state as IResultsState.Success).resultsInfo.itineraries.map { it as TravelItinerary }
    }

    /**
     * Builds a one-sector, one-way search for the shared day with the given sort.
     */
    private fun oneWay(from: Place, to: Place, sort: SortType) = TravelParams(
        travelType = TravelType.ONE_WAY,
        sectors = listOf(TravelParamsSector(Departure.Places(listOf(from)), Destination.Places(listOf(to)), TravelStatus(DateRange(day)))),
        sortType = sort,
    )

    @Test
    fun oneWaySearchFindsTheDaysFlightsCheapestFirst() {
        // Cheapest first gives carriers FR, OK and BA, in that order.
        val found = search(oneWay(prague, london, SortType.CHEAPEST))

        // Prague to either London airport on the day, in the selected currency (Robolectric: en-US).
        assertEquals(listOf("FR", "OK", "BA"), found.map { it.sectors.single().segments.single().transport.carrierId })
        assertTrue(found.all { it.travelType == TravelType.ONE_WAY && it.price.currency.code == "USD" })
        // The list equals its own sorted copy, which means prices rise from first to last.
        assertEquals(found.map { it.price }.sorted(), found.map { it.price })
        // The cheapest flight leaves PRG for STN.
        val first = found.first().sectors.single().segments.single()
        assertEquals("PRG", first.departure.station.id)
        assertEquals("STN", first.arrival.station.id)
        assertEquals("2027-01-12T13:40", first.departure.time.toString())
        // The booking token comes with the Kiwi provider.
        assertTrue(found.all { it.bookingToken != null })
        // The search session is the results' request.
        assertTrue(getKoin().get<ISearchCommonPropertiesStore>().searchSessionId.startsWith("request-"))
    }

    @Test
    fun sortTypesOrderTheResultsAndReturnTripsComeBackLater() {
        val fastest = search(oneWay(prague, london, SortType.FASTEST))
        // With `FASTEST`, sector durations rise from first to last, and BA comes first.
        assertEquals(fastest.map { it.sectors.single().duration }.sorted(), fastest.map { it.sectors.single().duration })
        assertEquals("BA", fastest.first().sectors.single().segments.single().transport.carrierId)

        // A return trip: an outbound and an inbound sector, the way back after the way out lands.
        val back = TravelParams(
            travelType = TravelType.RETURN,
            sectors = listOf(
                TravelParamsSector(
                    Departure.Places(listOf(prague)), Destination.Places(listOf(vienna)),
                    TravelStatus(DateRange(day)), TravelStatus(DateRange(day)),
                ),
            ),
            sortType = SortType.CHEAPEST,
        )
        // Outbound and inbound share the same date, yet exactly one trip is returned.
        val trips = search(back)
        assertEquals(1, trips.size)
        val (out, home) = trips.single().sectors
        // The sectors are ordered outbound first and then inbound, as `isReturn` false, then true.
        assertEquals(listOf(false, true), listOf(out.isReturn, home.isReturn))
        // The inbound's first departure is later than the outbound's last arrival.
        assertTrue(home.segments.first().departure.time > out.segments.last().arrival.time)

        // No route, no results (and no error).
        assertTrue(search(oneWay(vienna, brno, SortType.BEST)).isEmpty())
    }

    @Test
    fun anUnknownPartnerFallsBackToTheDefaultAndTheSearchIsRetried() {
        // Calling `engine()` first fills the bindings and prepares the app instance before the
        // partner engine is taken.
        engine()
        val partners = getKoin().get<IPartnerEngine>()
        partners.setPartner(Partner("affiliate-unknown", null))
        // The test polls every 10 ms until the partner reads back as set; `withTimeout` fails it
        // after 5 seconds.
        runBlocking { withTimeout(5_000) { while (partners.getPartner().id != "affiliate-unknown") delay(10) } }

        // The search answers "460" for that partner: the engine resets it and asks again.
        val found = search(oneWay(prague, vienna, SortType.BEST))
        // After the retry, the search still finds the single OS flight.
        assertEquals(listOf("OS"), found.map { it.sectors.single().segments.single().transport.carrierId })
        // Once the unknown partner is reset, the default id is `skypicker-android`.
        assertEquals("skypicker-android", runBlocking { partners.getPartner().id })
    }

    @Test
    fun stopoverCountriesToAvoidAreSentAsExcluded() {
        val avoid = TravelFilters(selectedStopoverCountries = listOf("de"), selectedStopoverCountriesExclude = true)
        // Only the filter factory runs here; no search reaches the server.
        val filter = getKoin().get<ItinerariesFilterInputFactory>().create(oneWay(prague, london, SortType.BEST).copy(filters = avoid))
        // With `selectedStopoverCountriesExclude`, the countries go to the excluded list, and
        // `stopoverCountries` stays null.
        assertEquals(listOf("de") to null, filter.excludeStopoverCountries to filter.stopoverCountries)
    }

    /**
     * This attribution has no device market, and its flows hold default parameter objects. Its
     * commit methods do nothing, so the flows never change.
     */
    private object NoAttribution : IAttributionEngine {
        override val deviceMarket: String? = null
        override val generalAffilParameters = MutableStateFlow(AffilParameters())
        override val marketingParameters = MutableStateFlow(MarketingParameters())
        override val bookingAffilParameters = MutableStateFlow(AffilParameters())
        override fun commitGeneralAffilParameters(affilParameters: AffilParameters) = Unit
        override fun commitMarketingParameters(marketingParameters: MarketingParameters) = Unit
        override fun commitBookingAffilParameters(bookingAffilParameters: AffilParameters) = Unit
    }

    /** The retrograph parts of the app's Moshi. */
    private fun moshi(): Moshi = Moshi.Builder()
        .add(FallbackEnum.ADAPTER_FACTORY)
        .add(RetrographRequestAdapter())
        .add { type, _, moshi ->
            (type as? ParameterizedType)?.takeIf { it.rawType == Response::class.java }
                ?.let { RetrographResponseAdapter<Any>(moshi, it.actualTypeArguments) }
        }
        .build()
}
