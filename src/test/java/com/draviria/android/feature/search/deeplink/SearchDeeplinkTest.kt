/*
 * Checks how search deep links are turned into navigation, with the parser built from real parsers
 * and recording navigation contracts. Each link goes through open(), which requires the parser to
 * recognize it before parsing. Every navigation the parser asks for lands in either results (a
 * results screen) or tabs (a tab screen such as the search form), so which list grows shows which
 * screen was chosen. The tests read the chosen screen, travel type, sectors and filters back from
 * those recorded arguments. Because both lists and the parser are per-instance fields, each test
 * starts with them empty.
 */
package com.draviria.android.feature.search.deeplink

import android.app.Activity
import android.content.Intent
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.search.navigation.api.IResultsNavContracts
import com.draviria.android.feature.search.navigation.api.ISearchScreenNavContracts
import com.draviria.android.feature.search.travelparams.api.CabinClass
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.travelitinerary.domain.TravelType
import java.lang.reflect.Proxy
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Search links (`/searchDeep?…`): which screen they open and the search they carry. */
class SearchDeeplinkTest {

    /**
     * Arguments of every results navigation, in call order; tests use single() so exactly one is
     * expected.
     */
    private val results = mutableListOf<IResultsNavContracts.Arguments>()
    /**
     * Arguments of every tab navigation; formParams() reads the only entry.
     */
    private val tabs = mutableListOf<TabNavigationArguments>()
    private val navigable = ActivityNavigable(Activity::class.java)

    /**
     * The component's clock is fixed at 2030-03-10, so the 2030-04 and 2030-05 dates in the links
     * lie ahead of it; the status parser gets the system clock.
     */
    private val parser = SearchParserComponent(
        clock = object : Clock {
            override fun now() = Instant.parse("2030-03-10T10:00:00Z")
        },
        navigableFactory = SearchNavigableFactory(
            tabNavigationContracts = object : ITabNavigationContracts {
                // Returns an empty Intent and records nothing, so only the navigable route below
                // shows up in tabs.
                override fun createTabNavigationScreen(arguments: TabNavigationArguments) = Intent()
                // Records the arguments, then hands back the shared navigable.
                override fun createTabNavigationActivityNavigable(arguments: TabNavigationArguments) =
                    navigable.also { tabs += arguments }
            },
            resultsNavContracts = object : IResultsNavContracts {
                override fun createResultsNavigable(arguments: IResultsNavContracts.Arguments) =
                    navigable.also { results += arguments }
            },
        ),
        travelFiltersParser = TravelFiltersParser(euroToCzk()),
        travelStatusParser = TravelStatusParser(Clock.System),
    )

    /** A currency helper whose selected currency is worth 1/25 of a euro; the parser calls nothing else. */
    private fun euroToCzk(): ICurrencyHelper =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICurrencyHelper::class.java)) { _, method, args ->
            require(method.name == "convertEuroToSelected") { method.name }
            // Converts by multiplying by 25, so priceMax=100 in a link comes out as priceTo 2500.
            args[0] as Double * 25
        } as ICurrencyHelper

    private fun open(link: String) {
        val url = link.toHttpUrl()
        // A link the parser does not recognize fails the test here, before parsing is tried.
        assertTrue(parser.isLinkRecognized(url))
        parser.parseLink(url)
    }

    /**
     * single() fails unless exactly one tab navigation happened; the result is null when the form
     * opens with no search in its arguments.
     */
    private fun formParams(): TravelParams? =
        (tabs.single().targetScreenArguments as ISearchScreenNavContracts.Arguments).travelParams

    @Test
    fun `a search link opens the results for the search it names`() {
        open(
            "https://www.example.com/en/searchDeep?from=PRG&to=london_gb&departure=2030-04-01_2030-04-05" +
                "&return=3-7&adults=2&children=1&cabinClass=business-false&sortBy=price&priceMax=100"
        )

        val arguments = results.single()
        val params = arguments.travelParams
        assertEquals(Source.DEEPLINK, arguments.source)
        assertEquals(TravelType.RETURN, params.travelType)
        assertEquals(2, params.adultsCount)
        assertEquals(1, params.childrenCount)
        assertEquals(CabinClass.BUSINESS, params.cabinClass)
        assertEquals(2500, params.filters.priceTo)
        val sector = params.sectors.single()
        // The link's "PRG" comes back as the id "prg".
        assertEquals(Departure.RequiresNormalization(Departure.RequiresNormalization.Type.Ids(setOf("prg"))), sector.departure)
        assertEquals(Destination.RequiresNormalization(Destination.RequiresNormalization.Type.Ids(setOf("london_gb"))), sector.destination)
        // The departure range 2030-04-01_2030-04-05 becomes a date status from the first day to
        // the last.
        assertEquals(TravelStatus.date(LocalDate(2030, 4, 1), LocalDate(2030, 4, 5)), sector.departureStatus)
        // return=3-7 becomes a stay of 3 to 7 days rather than a return date.
        assertEquals(TravelStatus.timeOfStay(3, 7), sector.returnStatus)
    }

    @Test
    fun `links that are not searches, or unsubscribe from alerts, are left to other parsers`() {
        assertFalse(parser.isLinkRecognized("https://www.example.com/en/booking".toHttpUrl()))
        // Same path as a search, but the pacUnsub parameter is enough for the parser to refuse it.
        assertFalse(parser.isLinkRecognized("https://www.example.com/searchDeep?pacUnsub=1".toHttpUrl()))
    }

    @Test
    fun `the form opens when the link asks for it, with the search only when the link names one`() {
        open("https://www.example.com/searchDeep?target=FORM&from=PRG")
        assertEquals(TargetScreen.SEARCH, tabs.single().targetScreen)
        // A link with only from=PRG still carries a search, and its travel type is one-way.
        assertEquals(TravelType.ONE_WAY, formParams()?.travelType)

        // Cleared because formParams() uses single() and the next link adds another tab
        // navigation.
        tabs.clear()
        // The target is matched regardless of case, and sortBy alone names no search, so the form
        // opens with null params.
        open("https://www.example.com/searchDeep?target=form&sortBy=price")
        assertNull(formParams())
        assertTrue(results.isEmpty())
    }

    @Test
    fun `a nomad trip needs a start, an end and a stop, else the form opens`() {
        // A start and the "---" part but no stop, so the form opens with the nomad search and no
        // results.
        open("https://www.example.com/searchDeep?nomad=prg~2030-05-01;---")
        assertEquals(TravelType.NOMAD, formParams()?.travelType)
        assertTrue(results.isEmpty())

        // Adds the stop vie~2-4 and lon, which is enough for a results navigation with four
        // sectors.
        open("https://www.example.com/searchDeep?nomad=prg~2030-05-01;---;vie~2-4;lon")
        val sectors = results.single().travelParams.sectors
        assertEquals(4, sectors.size)
        // A single date in the link gives a date status whose first and last day are the same.
        assertEquals(TravelStatus.date(LocalDate(2030, 5, 1), LocalDate(2030, 5, 1)), sectors[0].departureStatus)
        assertEquals(TravelStatus.timeOfStay(2, 4), sectors[1].departureStatus)
        // lon names no stay, so it gets the default stopover stay.
        assertEquals(TravelStatus.defaultNomadStopoverTimeOfStay(), sectors[2].departureStatus)
        // The end returns to the start.
        assertEquals(sectors[0].departure, sectors[3].departure)
        // The closing sector back to the start is undated.
        assertEquals(TravelStatus.anytime(), sectors[3].departureStatus)
    }

    @Test
    fun `multi-city legs drop unreadable dates and date an undated leg after the one before`() {
        // Three legs, one with an unreadable date and one with no date.
        open("https://www.example.com/searchDeep?multicity=prg~vie~2030-04-01;vie~lon~not-a-date;vie~lon")

        val sectors = results.single().travelParams.sectors
        // Of the three legs, two sectors come out.
        assertEquals(2, sectors.size)
        assertEquals(TravelStatus.date(LocalDate(2030, 4, 1), LocalDate(2030, 4, 1)), sectors[0].departureStatus)
        // The second sector is dated strictly after the first one's last day.
        assertTrue(sectors[1].departureStatus.firstDate > sectors[0].departureStatus.lastDate)
    }

    @Test
    fun `filters out of range or unreadable keep their defaults`() {
        // Each filter here is either out of range or unreadable.
        open("https://www.example.com/searchDeep?from=PRG&stopNumber=5&flightDurationMax=100&priceMin=-3&daysInWeek=31-5")

        val filters = results.single().travelParams.filters
        assertEquals(TravelParams().filters.maxStopovers, filters.maxStopovers)
        // flightDurationMax=100 does not come through; 60 is kept.
        assertEquals(60, filters.maxFlyDuration)
        // A negative priceMin gives 0.
        assertEquals(0, filters.priceFrom)
        // daysInWeek=31-5 splits at the dash: the outbound days come back as "13" and the return
        // days as "5".
        assertEquals("13", filters.flyDays)
        assertEquals("5", filters.returnFlyDays)
    }
}
