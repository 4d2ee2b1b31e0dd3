package com.draviria.android.feature.search.placepicker

import android.content.Context
import com.android.keystore.AndroidKeyStoreStandIn
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.search.base.domain.EitherResult
import com.draviria.android.feature.search.base.network.GraphQLErrorFactory
import com.draviria.android.feature.search.base.network.searchNetworkModule
import com.draviria.android.feature.search.placepicker.impl.di.serviceModule
import com.draviria.android.feature.search.placepicker.impl.domain.PlacePickerItemFactory
import com.draviria.android.feature.search.placepicker.impl.domain.model.CityParent
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePicker
import com.draviria.android.feature.search.placepicker.impl.domain.model.StationDetail
import com.draviria.android.feature.search.placepicker.impl.domain.model.StationParent
import com.draviria.android.feature.search.placepicker.impl.network.PlacesRequestFactory
import com.draviria.android.feature.search.placepicker.impl.network.UmbrellaPlaceSearchEngine
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.base.helper.PlayServicesChecker
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.network.domain.ResolveUmbrellaLocaleUseCase
import com.draviria.android.shared.utils.coroutines.Dispatchers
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

/** The place picker's search as the picker runs it: the places query against the server stand-in. */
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

    private fun engine(): UmbrellaPlaceSearchEngine {
        // Moshi (serializationModule) is not in App's graph yet; the picker's service module is
        // not in it either until its Koin line is back (nor the search network module with its base URL).
        loadKoinModules(listOf(module { single { moshi() } }, searchNetworkModule, serviceModule))
        // In App's order: the app instance first (every request carries its visitor id).
        runBlocking { getKoin().get<IAppInstanceRepository>().prepare() }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val dispatchers = getKoin().get<Dispatchers>()
        val locale = object : ILocaleProvider by LocaleProviderDouble {}
        return UmbrellaPlaceSearchEngine(
            dispatchers = dispatchers,
            locationProvider = LocationProvider(context, dispatchers, PlayServicesChecker(context)),
            placePickerItemFactory = PlacePickerItemFactory(),
            placesRequestFactory = PlacesRequestFactory(ResolveUmbrellaLocaleUseCase(locale)),
            graphQLErrorFactory = GraphQLErrorFactory(),
            placePickerApiService = getKoin().get(),
        )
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
