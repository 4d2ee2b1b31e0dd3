/*
 * Drives the calendar picker in two ways. One way opens it under Robolectric from the travel
 * form's departure field, taps days on its TravelCalendar with raw touch events and saves. The
 * other way checks OnSelectedDaysUseCase and LoadCalendarPricesFacade directly, against the
 * mutable Days state. show hosts the search screen built from ISearchNativeScreenNavContracts, and
 * calendar waits for the picker fragment's calendar to be laid out. cell, tap, save and field then
 * work on that calendar and on the form's tagged semantics nodes. setUp prepares the app instance
 * before each test.
 */
package com.draviria.android.feature.search.calendar

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.click
import com.draviria.android.feature.idleUntil
import com.draviria.android.feature.screenNode
import com.draviria.android.feature.tag
import com.draviria.android.feature.texts
import com.draviria.android.feature.tree
import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus
import com.draviria.android.feature.search.calendar.impl.R
import com.draviria.android.feature.search.calendar.impl.ui.fragment.CalendarPickerFragment
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarDateRange
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarMode
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.LoadCalendarPricesFacade
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.OnSelectedDaysUseCase
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.PriceColorCoding
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.PriceLegend
import com.draviria.android.feature.search.calendar.impl.ui.widget.HighlightedSection
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendar
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarPrice
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarState.EditMode
import com.draviria.android.feature.search.searchscreen.api.ISearchNativeScreenNavContracts
import com.draviria.android.feature.search.travelparams.api.DateRange
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.draviria.android.feature.WithStandInServer

/**
 * The calendar picker as App's graph builds it: the travel form's date field opens it, the days tapped on its
 * calendar go back to the form, and its prices come from the umbrella's prices calendar.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarPickerTest : WithStandInServer() {

    /**
     * Each Place takes an id, a code, a display name and a type; these two form the one sector
     * that trip builds.
     */
    private val prague = Place("City:prague_cz", "prague_cz", "Prague", PlaceType.CITY)
    private val london = Place("City:london_gb", "london_gb", "London", PlaceType.CITY)
    /**
     * Read once per test instance; every date in a test is an offset from it.
     */
    private val today = LocalDate.now()

    @Before
    fun setUp() {
        // runBlocking makes each test start only after the app instance repository has finished
        // preparing.
        runBlocking { getKoin().get<IAppInstanceRepository>().prepare() }
    }

    @Test
    fun theReturnFormsDatesArePickedInTheCalendarWithItsPrices() {
        // The form opens on a return trip departing in ten days and returning in seventeen.
        val activity = show(trip(today.plusDays(10), today.plusDays(17)))
        screenNode { it.tag == "DepartureDateTag" }.click()
        val calendar = calendar(activity)
        // The prices calendar answers Prague to London's cheapest fare (39 euros, 42 dollars) for every day.
        idleUntil { calendar.cell(today.plusDays(30)).price is TravelCalendarPrice.Price }
        // The day is read only after its price has loaded, because idleUntil waits for
        // TravelCalendarPrice.Price.
        assertEquals("$42", calendar.cell(today.plusDays(30)).price.value)

        // Opened from the departure field, the first day tapped is the new departure (the return is cleared) and the
        // next one its return.
        calendar.tap(today.plusDays(20))
        calendar.tap(today.plusDays(25))
        // save also waits for the picker fragment to leave the fragment manager.
        save(activity)

        // The form's fields are compared as formatted text, built by shown.
        idleUntil { field("DepartureDateTag") == shown(today.plusDays(20)) }
        assertEquals(shown(today.plusDays(25)), field("ReturnDateTag"))
    }

    @Test
    fun theOneWayFormsDateIsPickedInTheCalendar() {
        // The one-way trip keeps the sector but sets its returnStatus to null, so the calendar has
        // only a departure to pick.
        val oneWay = trip(today.plusDays(10), today.plusDays(17)).let { it.copy(travelType = TravelType.ONE_WAY, sectors = listOf(it.sectors.single().copy(returnStatus = null))) }
        val activity = show(oneWay)
        screenNode { it.tag == "DepartureDateTag" }.click()
        calendar(activity).tap(today.plusDays(12))
        save(activity)

        idleUntil { field("DepartureDateTag") == shown(today.plusDays(12)) }
    }

    @Test
    fun aPastDayCannotBePicked() {
        // The calendar starts at the current month: on its first day no past day is shown.
        assumeTrue(today.dayOfMonth > 1)
        val activity = show(trip(today.plusDays(3), today.plusDays(8)))
        screenNode { it.tag == "DepartureDateTag" }.click()
        val calendar = calendar(activity)

        // Tapping yesterday leaves the trip unchanged.
        calendar.tap(today.minusDays(1))
        assertEquals(false, calendar.cell(today.minusDays(1)).isSelected)
        // The original departure (+3) and return (+8) are still selected.
        assertEquals(listOf(true, true), listOf(calendar.cell(today.plusDays(3)).isSelected, calendar.cell(today.plusDays(8)).isSelected))
    }

    @Test
    fun aDayPressedThenScrolledAwayIsNotLeftSelected() {
        val activity = show(trip(today.plusDays(10), today.plusDays(17)))
        screenNode { it.tag == "DepartureDateTag" }.click()
        val calendar = calendar(activity)

        // Scrolling the calendar after a finger lands on a day cancels the gesture: no day is picked.
        calendar.tap(today.plusDays(20), listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL))
        assertEquals(false, calendar.cell(today.plusDays(20)).isSelected)
    }

    @Test
    fun theLastHighlightRemovedLeavesNoDayHighlighted() {
        val activity = show(trip(today.plusDays(10), today.plusDays(17)))
        screenNode { it.tag == "DepartureDateTag" }.click()
        val calendar = calendar(activity)

        // The section from +20 to +22 highlights its middle day, +21.
        calendar.highlightDays(listOf(HighlightedSection(CalendarDateRange(today.plusDays(20), today.plusDays(22)), "Trip")))
        assertEquals(true, calendar.cell(today.plusDays(21)).isHighlighted)
        // An empty list clears the highlight too, and does not keep the last section.
        calendar.highlightDays(emptyList())
        assertEquals(false, calendar.cell(today.plusDays(21)).isHighlighted)
    }

    // Range selection rules of a return trip (departure and return pickable dates).

    @Test
    fun aDayPickedBeforeTheDepartureRestartsTheTripAndTheNextOneIsItsReturn() {
        // Days implements the use case's State, so each call mutates this object in place, and the
        // assertions read it afterwards.
        val state = Days(CalendarTravelStatus.Specific(today.plusDays(10)), CalendarTravelStatus.Specific(today.plusDays(17)))
        val select = OnSelectedDaysUseCase()

        // With departure +10 and return +17, a first pick at +5 comes before the departure, so the
        // departure becomes +5 and the return is cleared.
        select(state, EditMode.CREATE_DATE, CalendarDateRange(today.plusDays(5)), CalendarSectionType.NONE)
        assertEquals(CalendarTravelStatus.Specific(today.plusDays(5)) to CalendarTravelStatus.NotSet, state.departureStatus to state.returnStatus)
        // The next pick, +12, becomes the return, and the active tab moves to RETURN.
        select(state, EditMode.CREATE_DATE, CalendarDateRange(today.plusDays(12)), CalendarSectionType.NONE)
        assertEquals(CalendarTravelStatus.Specific(today.plusDays(5)) to CalendarTravelStatus.Specific(today.plusDays(12)), state.departureStatus to state.returnStatus)
        assertEquals(CalendarSectionType.RETURN, state.activeTab)
    }

    @Test
    fun aDayEarlierThanTheDepartureWhileTheReturnIsNextRestartsTheTrip() {
        // The return section is active with no return set, and +4 lies earlier than the +10
        // departure.
        val state = Days(CalendarTravelStatus.Specific(today.plusDays(10)), CalendarTravelStatus.NotSet, CalendarSectionType.RETURN)

        // The pick replaces the departure with +4, and the return stays unset instead of taking
        // the day.
        OnSelectedDaysUseCase()(state, EditMode.CREATE_DATE, CalendarDateRange(today.plusDays(4)), CalendarSectionType.NONE)
        assertEquals(CalendarTravelStatus.Specific(today.plusDays(4)) to CalendarTravelStatus.NotSet, state.departureStatus to state.returnStatus)
    }

    @Test
    fun aRangeIsKeptInTheDateRangeModeAndCutToItsFirstDayInTheExactOne() {
        val range = CalendarDateRange(today.plusDays(3), today.plusDays(6))
        // In DATE_RANGE mode the departure holds a range, and the +3..+6 update replaces it whole.
        val ranged = Days(CalendarTravelStatus.Range(today.plusDays(1), today.plusDays(2)), CalendarTravelStatus.NotSet, mode = CalendarMode.DATE_RANGE)
        OnSelectedDaysUseCase()(ranged, EditMode.UPDATE_DATE_RANGE, range, CalendarSectionType.DEPARTURE)
        assertEquals(CalendarTravelStatus.Range(today.plusDays(3), today.plusDays(6)), ranged.departureStatus)

        val exact = Days(CalendarTravelStatus.Specific(today.plusDays(1)), CalendarTravelStatus.NotSet)
        // In the default EXACT_DATE mode the same range keeps only its first day, +3.
        OnSelectedDaysUseCase()(exact, EditMode.UPDATE_DATE_RANGE, range, CalendarSectionType.DEPARTURE)
        assertEquals(CalendarTravelStatus.Specific(today.plusDays(3)), exact.departureStatus)
    }

    @Test
    fun aTapOnTheDepartureFromItsLastDayOnSetsTheReturn() {
        val state = Days(CalendarTravelStatus.Specific(today.plusDays(10)), CalendarTravelStatus.Specific(today.plusDays(17)))

        // A click on the departure's own day (+10) sets the return to +10 as well, so the trip
        // becomes a single day.
        OnSelectedDaysUseCase()(state, EditMode.CLICK_SELECTION, CalendarDateRange(today.plusDays(10)), CalendarSectionType.DEPARTURE)
        assertEquals(CalendarTravelStatus.Specific(today.plusDays(10)) to CalendarTravelStatus.Specific(today.plusDays(10)), state.departureStatus to state.returnStatus)
    }

    // The price legend: the umbrella's rating thresholds, shown only where the prices are colour coded.

    @Test
    fun thePriceLegendShowsTheThresholdsOnlyWhenPricesAreColourCoded() {
        val facade = getKoin().get<LoadCalendarPricesFacade>()
        // ONE_WAY is applied only to travelType; the sector keeps its return status.
        val trip = trip(today.plusDays(10), today.plusDays(17)).copy(travelType = TravelType.ONE_WAY)
        val days = Days(CalendarTravelStatus.Specific(today.plusDays(10)), CalendarTravelStatus.NotSet)

        // The 0 and the ColorPrice coding are passed as the facade's arguments; the result lands
        // in travelCalendarPricesVisual, not in a return value.
        runBlocking { facade(trip, days, 0, PriceColorCoding.ColorPrice) }
        // 39 euros, in the dollars a new install shows.
        assertEquals(PriceLegend.Loaded("$42+", "$42+", "$42+"), facade.travelCalendarPricesVisual.value.priceLegend)
        // Every loaded day must be a Price in the Cheap range; a day still loading or without a
        // price fails the check.
        assertTrue(facade.travelCalendarPricesVisual.value.prices.values.all { it is TravelCalendarPrice.Price && it.range == TravelCalendarPrice.Range.Cheap })

        // The reload flag is set before the second load, which runs with PriceColorCoding.None.
        facade.setReloadPrices()
        runBlocking { facade(trip, days, 0, PriceColorCoding.None) }
        // Without colour coding the legend is Empty, even though prices are loaded.
        assertEquals(PriceLegend.Empty, facade.travelCalendarPricesVisual.value.priceLegend)
    }

    /**
     * A return trip with one sector, Prague to London, whose departure and return are each a
     * one-day DateRange.
     */
    private fun trip(departure: LocalDate, back: LocalDate) = TravelParams(
        travelType = TravelType.RETURN,
        sectors = listOf(
            TravelParamsSector(
                Departure.Places(listOf(prague)),
                Destination.Places(listOf(london)),
                TravelStatus(DateRange(departure.toKotlin())),
                TravelStatus(DateRange(back.toKotlin())),
            ),
        ),
    )

    /**
     * Joda's monthOfYear and kotlinx.datetime both count months from 1, so the fields copy across
     * unchanged.
     */
    private fun LocalDate.toKotlin() = kotlinx.datetime.LocalDate(year, monthOfYear, dayOfMonth)

    /** A day as the travel form's date field shows it. */
    private fun shown(day: LocalDate) = day.toKotlin().formatLocalized(DateStyle.Itinerary, Locale.getDefault())

    /** The native search screen, as its nav contract makes it, in an activity of its own. */
    private fun show(travelParams: TravelParams): AppCompatActivity {
        // setup() brings the activity to the resumed state before the screen's fragment is added.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = getKoin().get<ISearchNativeScreenNavContracts>()
            .createSearchScreen(ISearchNativeScreenNavContracts.Arguments(travelParams = travelParams))
        val container = FragmentContainerView(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        // commitNow adds the fragment synchronously, so its view exists once show returns.
        activity.supportFragmentManager.beginTransaction().add(container.id, screen).commitNow()
        return activity
    }

    /** The calendar of the picker shown over [activity], once laid out. */
    private fun calendar(activity: AppCompatActivity): TravelCalendar {
        var calendar: TravelCalendar? = null
        // The picker is looked up by its tag on each pass, because it appears only after the date
        // field's click.
        idleUntil {
            val picker = activity.supportFragmentManager.findFragmentByTag("CalendarPickerFragment") as? CalendarPickerFragment
            calendar = picker?.view?.findViewById(R.id.travel_calendar)
            // The calendar counts as ready once it has a width and its matrix has a first cell;
            // the last view found is returned.
            calendar!!.width > 0 && calendar!!.calendarMatrix.getCell(0) != null
        }
        return calendar!!
    }

    private fun TravelCalendar.cell(day: LocalDate) =
        (0 until 12 * 6 * 7).mapNotNull { calendarMatrix.getCell(it) }.first { it.localDate == day && it.isInCurrentMonth() }

    /** A finger down and up (or [actions]) on [day]'s cell. */
    private fun TravelCalendar.tap(day: LocalDate, actions: List<Int> = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        // Touches land at the exact centre of the cell's rectangle.
        val cell: Rect = cell(day).rectangle
        for (action in actions) {
            // Each event reuses down time and event time 0 with no meta state, and is sent
            // straight to the calendar view.
            dispatchTouchEvent(MotionEvent.obtain(0, 0, action, cell.exactCenterX(), cell.exactCenterY(), 0))
        }
        // Called with a condition that already holds, after the events have been sent and before
        // the test reads the calendar's state.
        idleUntil { true }
    }

    private fun save(activity: AppCompatActivity) {
        // The save button sits in the picker fragment's own view; !! fails the test if the picker
        // is not shown.
        activity.supportFragmentManager.findFragmentByTag("CalendarPickerFragment")!!.requireView().findViewById<View>(R.id.save_button).performClick()
        // The picker is treated as closed once its tag no longer finds a fragment.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("CalendarPickerFragment") == null }
    }

    /** The text a travel form's field shows. */
    private fun field(tag: String) = screenNode { it.tag == tag }.tree().flatMap { it.texts() }.last()

    /** Runs the main looper until [condition] holds, while the app's requests to the stand-in server take their time. */
    /** A picker's dates, as the calendar's rules read and write them. */
    private class Days(
        override var departureStatus: CalendarTravelStatus,
        override var returnStatus: CalendarTravelStatus,
        override var sectionType: CalendarSectionType = CalendarSectionType.DEPARTURE,
        mode: CalendarMode = CalendarMode.EXACT_DATE,
    ) : OnSelectedDaysUseCase.State, LoadCalendarPricesFacade.State {
        // Both interfaces read this state; activeTab starts at DEPARTURE whatever sectionType is
        // given.
        override var activeTab = CalendarSectionType.DEPARTURE
        // Return is enabled and both dates are always selectable, so none of the rules under test
        // is blocked by these flags.
        override val isReturnEnabled = true
        override val canSelectReturnDate = true
        override val canSelectDepartureDate = true
        // Only the departure takes the mode passed in; the return always stays EXACT_DATE.
        override var departureCalendarMode = mode
        override var returnCalendarMode = CalendarMode.EXACT_DATE
    }
}
