package com.draviria.android.feature.search.results

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.currency.api.ICurrencyAppPrerequisite
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.filtertags.api.di.IFilterTagsContracts
import com.draviria.android.feature.search.filtertags.api.di.ITagsStateEngine
import com.draviria.android.feature.search.results.api.domain.RequiredAction
import com.draviria.android.feature.search.results.api.navigation.INativeResultsNavContracts
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.search.results.ui.activity.TravelResultsActivity
import com.draviria.android.feature.search.results.ui.widget.TravelItineraryLayout
import com.draviria.android.feature.search.travelparams.api.DateRange
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.travelitinerary.domain.TravelType
import androidx.compose.runtime.Composable
import com.draviria.android.shared.ui.view.base.initialization.IBaseInitEngine
import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment
import com.google.firebase.FirebaseApp
import kiwi.orbit.compose.ui.controls.ToastHostState
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The results screen as App's graph builds it: a one-way search shows the server stand-in's flights as result cards. */
@RunWith(RobolectricTestRunner::class)
class ResultsScreenTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer().startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aOneWaySearchShowsTheDaysFlightsAsResultCards() {
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        // Started as after the splash; the header's calendar and filter tags come from parts still out: read, not used here.
        loadKoinModules(
            module {
                single<IBaseInitEngine> { IBaseInitEngine { true } }
                single<ICalendarNavContracts> { notUsed() }
                single<IFilterTagsContracts> { NoFilterTags }
            },
        )
        runBlocking {
            getKoin().get<IAppInstanceRepository>().prepare()
            getKoin().get<ICurrencyAppPrerequisite>().prepare()
        }
        val prague = Place("City:prague_cz", "prague_cz", "Prague", PlaceType.CITY)
        val london = Place("City:london_gb", "london_gb", "London", PlaceType.CITY)
        val params = TravelParams(
            travelType = TravelType.ONE_WAY,
            sectors = listOf(TravelParamsSector(Departure.Places(listOf(prague)), Destination.Places(listOf(london)), TravelStatus(DateRange(LocalDate(2027, 1, 12))))),
            sortType = SortType.CHEAPEST,
        )
        val intent = getKoin().get<INativeResultsNavContracts>()
            .createResultsIntent(INativeResultsNavContracts.Arguments(params, Source.SEARCH, RequiredAction.NONE, null))

        val activity = Robolectric.buildActivity(TravelResultsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        var cards: List<TravelItineraryLayout> = emptyList()
        for (attempt in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
            cards = views(root).filterIsInstance<TravelItineraryLayout>()
            if (cards.size >= 3) break
            Thread.sleep(20)
        }

        // Prague to the London airports on the day, cheapest first: one card a flight, each from PRG.
        assertEquals(3, cards.size)
        val departures = cards.map { card -> views(card).filter { it.id == R.id.departure_code }.map { (it as TextView).text.toString() } }
        assertEquals(listOf(listOf("PRG"), listOf("PRG"), listOf("PRG")), departures)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T> notUsed(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> error("${method.name} not used") } as T

    private object NoFilterTags : IFilterTagsContracts {
        @Composable
        override fun createFilterTags(engine: ITagsStateEngine, toastHostState: ToastHostState): @Composable () -> Unit = {}
        override fun createBagsPicker(travelParams: TravelParams): PickerBaseFragment<*> = error("not used")
    }
}
