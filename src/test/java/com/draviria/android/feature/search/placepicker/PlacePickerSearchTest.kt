package com.draviria.android.feature.search.placepicker

import com.android.keystore.AndroidKeyStoreStandIn
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.search.base.domain.EitherResult
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.placepicker.impl.domain.RecentPlacesEngine
import com.draviria.android.feature.search.placepicker.impl.domain.model.CityParent
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePicker
import com.draviria.android.feature.search.placepicker.impl.domain.model.StationDetail
import com.draviria.android.feature.search.placepicker.impl.domain.model.StationParent
import com.draviria.android.feature.search.placepicker.impl.network.IPlaceSearchEngine
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.base.helper.PlayServicesChecker
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.draviria.android.shared.serialization.moshi.adapter.RetrographRequestAdapter
import com.draviria.android.shared.serialization.moshi.adapter.RetrographResponseAdapter
import com.draviria.mobile.retrograph.model.Response
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** The place picker's search as App's graph builds it: the places query against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlacePickerSearchTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            AndroidKeyStoreStandIn.install()
            server = StandInServer().startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun tearDown() = stopKoin()

    private fun engine(): IPlaceSearchEngine {
        // Moshi (serializationModule), the locale and the location provider (sharedBaseModule)
        // are not in App's graph yet.
        loadKoinModules(
            module {
                single { moshi() }
                single<ILocaleProvider> { LocaleProviderDouble }
                single { LocationProvider(get(), get(), PlayServicesChecker(get())) }
            },
        )
        // In App's order: the app instance first (every request carries its visitor id).
        runBlocking { getKoin().get<IAppInstanceRepository>().prepare() }
        return getKoin().get()
    }

    @Test
    fun searchFindsThePlacesOfTheIncludedTypesLessTheExcludedOnes() = runBlocking {
        val engine = engine()

        val all = engine.search("London", listOf(PlaceType.CITY, PlaceType.AIRPORT), emptyList()).get()
        assertEquals(listOf("london_gb", "LHR", "STN"), all.map { it.id })
        val city = all.first()
        assertEquals(PlaceType.CITY, city.type)
        assertEquals(CityParent(subdivisionName = "", countryName = "United Kingdom"), city.parent)
        val heathrow = all[1]
        assertEquals(PlaceType.AIRPORT, heathrow.type)
        assertEquals("LHR", (heathrow.detail as StationDetail).code)
        assertEquals(StationParent("london_gb", "City:london_gb", "London", "United Kingdom"), heathrow.parent)

        // A picked station goes to the search with the city it lies in.
        val picked: Place = heathrow.asPlace()
        assertEquals("Station:airport:LHR", picked.id)
        assertEquals("LHR", picked.legacyId)
        assertEquals(Place.City("City:london_gb", "london_gb", "London"), picked.city)

        // Only airports, and not the one already picked.
        val airports = engine.search("London", listOf(PlaceType.AIRPORT), listOf(picked)).get()
        assertEquals(listOf("STN"), airports.map { it.id })
        assertTrue(airports.all { it.type == PlaceType.AIRPORT })

        val none: List<PlacePicker> = engine.search("Atlantis", emptyList(), emptyList()).get()
        assertTrue(none.isEmpty())
    }

    @Test
    fun recentPlacesKeepTheLastTwoPickedWithoutTheirDistance() = runBlocking {
        val found = engine().search("London", listOf(PlaceType.CITY, PlaceType.AIRPORT), emptyList()).get()
        val (london, heathrow, stansted) = found
        val recent = getKoin().get<RecentPlacesEngine>()
        val far = heathrow.copy(detail = (heathrow.detail as StationDetail).copy(distance = 1200))

        recent.store(IPlacePickerNavContracts.Mode.TO, listOf(london, far))
        // The last picked comes first, stored without its distance.
        assertEquals(listOf(heathrow, london), recent.getToPlaces())

        // AT shares the TO list; a place picked again moves up and the list keeps two.
        recent.store(IPlacePickerNavContracts.Mode.AT, listOf(stansted, heathrow))
        assertEquals(listOf(heathrow, stansted), recent.getToPlaces())
        assertTrue(recent.getFromPlaces().isEmpty())
    }

    /** The retrograph parts of the app's Moshi (serializationModule is not in App's graph yet). */
    private fun moshi(): Moshi = Moshi.Builder()
        .add(FallbackEnum.ADAPTER_FACTORY)
        .add(RetrographRequestAdapter())
        .add { type, _, moshi ->
            if (type is ParameterizedType && type.rawType == Response::class.java) {
                RetrographResponseAdapter<Any>(moshi, type.actualTypeArguments)
            } else {
                null
            }
        }
        .build()

    private fun <T> EitherResult<T>.get(): T {
        var result: T? = null
        onSuccess { result = it }
        return result ?: throw AssertionError("failed: $this")
    }

    /** The locale the places answer is in. */
    private object LocaleProviderDouble : ILocaleProvider {
        override val languageCode = "en"
        override val countryCode = "US"
        override val localeCode = "en-US"
        override val resourceLocaleCode = "en"
        override val localeFlow = kotlinx.coroutines.flow.flowOf(java.util.Locale.US)
        override fun getNationalityByCode(code: String) = null
        override fun getStatesOf(countryCode: String) = emptyList<com.draviria.android.shared.base.domain.model.CountryState>()
        override fun getLocationsApiLocale() = "en-US"
    }
}
