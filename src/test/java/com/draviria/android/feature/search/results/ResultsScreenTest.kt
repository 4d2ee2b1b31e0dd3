package com.draviria.android.feature.search.results

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.currency.api.ICurrencyAppPrerequisite
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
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
import com.draviria.android.feature.travelitinerary.ui.R as ItineraryR
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.draviria.android.feature.WithStandInServer
import com.draviria.android.feature.views
import com.draviria.android.feature.composeNodes
import com.draviria.android.feature.texts

/** The results screen as App's graph builds it: a one-way search shows the server stand-in's flights as result cards. */
@RunWith(RobolectricTestRunner::class)
class ResultsScreenTest : WithStandInServer() {

    // The result cards and filter tags draw vector icons, which need real bitmaps.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun aOneWaySearchShowsTheDaysFlightsAsResultCards() {
        val (activity, _) = searchPragueToLondon()
        val cards = readCards(activity)

        // Prague to the London airports on the day, cheapest first: one card a flight, each from PRG.
        assertEquals(3, cards.size)
        assertEquals(List(3) { listOf("Prague Václav Havel Airport (PRG)") }, cards.map { it.first })
        assertEquals(listOf(listOf("$42.00"), listOf("$97.00"), listOf("$154.00")), cards.map { it.second })
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun aTappedResultOpensItsDetailWhoseContinueStartsTheBooking() {
        val (activity, cards) = searchPragueToLondon()

        generateSequence(cards.first() as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val continueButton = waitFor(activity) { views(it).firstOrNull { view -> view.id == R.id.button_continue } }
        continueButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The cheapest flight's detail books through the booking web view.
        assertEquals("com.draviria.android.feature.booking.webview.activity.BookingWebViewActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun aDetailsDelayHelpOpensItsWebPage() {
        val (activity, cards) = searchPragueToLondon()

        generateSequence(cards.first() as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val delayHelp = waitFor(activity) { views(it).firstOrNull { view -> view.id == ItineraryR.id.segment_departure_delay } }
        delayHelp.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The itinerary's navigation starts it from the application's context, in a task of its own.
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals("com.draviria.android.feature.webview.impl.ui.WebViewActivity", started.component?.className)
    }

    /** Opens the results of a one-way search from Prague to London, with their first cards drawn. */
    private fun searchPragueToLondon(): Pair<TravelResultsActivity, List<TravelItineraryLayout>> {
        // The header's calendar: read, not used here.
        loadKoinModules(module { single<ICalendarNavContracts> { notUsed() } })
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
        val cards = waitFor(activity) { root -> views(root).filterIsInstance<TravelItineraryLayout>().takeIf { it.isNotEmpty() } }
        return activity to cards
    }

    /**
     * Each result card's departures and compose texts, in the list's order: a card is taller than a third of the screen,
     * so the list scrolls on, each card read once it is drawn, until it reaches its end.
     */
    private fun readCards(activity: TravelResultsActivity): List<Pair<List<String>, List<String>>> {
        val read = sortedMapOf<Int, Pair<List<String>, List<String>>>()
        val list = views(activity.window.decorView).filterIsInstance<RecyclerView>().first { views(it).any { view -> view is TravelItineraryLayout } }
        do {
            if (read.isNotEmpty()) list.scrollBy(0, list.height / 2)
            val cards = waitFor(activity) { views(list).filterIsInstance<TravelItineraryLayout>().takeIf { cards -> cards.all { texts(it).isNotEmpty() } } }
            cards.forEach { card ->
                val item = generateSequence(card as View) { it.parent as? View }.first { it.parent === list }
                read.getOrPut(list.getChildAdapterPosition(item)) {
                    views(card).filter { it.id == R.id.departure_place_detail }.map { (it as TextView).text.toString() } to texts(card)
                }
            }
        } while (list.canScrollVertically(1))
        return read.values.toList()
    }

    /** Lets the app run (drawing the screen, so compose content composes) until [found] finds something. */
    private fun <T : Any> waitFor(activity: TravelResultsActivity, found: (View) -> T?): T {
        val root = activity.window.decorView
        // The server stand-in answers on its own threads: real time passes too (up to 30 s on a busy machine).
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
            found(root)?.let { return it }
            Thread.sleep(20)
        }
        return checkNotNull(found(root)) { "not shown" }
    }

    /** The texts a view's compose content shows. */
    private fun texts(view: View): List<String> = composeNodes(view).flatMap { it.texts() }

    private inline fun <reified T> notUsed(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> error("${method.name} not used") } as T
}
