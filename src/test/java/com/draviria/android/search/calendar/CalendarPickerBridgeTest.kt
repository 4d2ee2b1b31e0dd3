/*
 * Checks both directions between the old search form's TravelParams and the calendar picker's
 * params. toCalendarTravelParams turns a form into what CalendarPickerArguments.Travel takes, and
 * withCalendarDates writes dates saved in the calendar back into the form. Dates are millis on the
 * form side and LocalDate ranges or the search module's TravelStatus on the calendar side. The
 * tests cover a multi-city form, a return form whose places must survive the round trip, and a
 * one-way form with an extra sector.
 */
package com.draviria.android.search.calendar

import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus
import com.draviria.android.feature.search.calendar.api.CalendarType
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.TravelStatus as SearchTravelStatus
import com.draviria.android.search.travelform.model.DateRange
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParamsSector
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaceType
import com.draviria.android.search.travelform.model.TravelPlaces
import com.draviria.android.search.travelform.model.TravelStatus
import com.evtevia.skypicker.extension.millis
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The old search forms open the calendar picker of feature/search/calendar: what a form hands it, and how the dates
 * it saves come back into the form's params.
 */
class CalendarPickerBridgeTest {

    /**
     * A fixed day from which every expected date is derived with plusDays.
     */
    private val june10 = LocalDate(2027, 6, 10)
    private val prague = TravelPlace("prague_cz", "Prague", TravelPlaceType.CITY)
    private val vienna = TravelPlace("vienna_at", "Vienna", TravelPlaceType.CITY)
    private val rome = TravelPlace("rome_it", "Rome", TravelPlaceType.CITY)

    @Test
    fun multiCityFormOpensTheCalendarOnItsSectorWithPlacesAndDates() {
        val form = TravelParams(
            searchType = SearchType.MULTICITY,
            sectors = listOf(
                TravelParamsSector(TravelPlaces(prague), TravelPlaces(vienna), TravelStatus.date(june10.millis)),
                TravelParamsSector(TravelPlaces(vienna), TravelPlaces(), TravelStatus.date(june10.plusDays(5).millis, june10.plusDays(7).millis)),
            )
        )

        // Index 1 opens the calendar on the second sector, in its departure section.
        val arguments = CalendarPickerArguments.Travel(form.toCalendarTravelParams(), 1, ICalendarNavContracts.Source.Travel, CalendarSectionType.DEPARTURE)

        assertEquals(CalendarType.MULTI_CITY, arguments.calendarType)
        // The second sector is the last of the two, so it counts as the final destination.
        assertTrue(arguments.isFinalDestination)
        // The departure status is that sector's own: June 15 to June 17, which is June 10 plus 5
        // and plus 7 days, as a LocalDate range.
        assertEquals(CalendarTravelStatus.Range(june10.plusDays(5), june10.plusDays(7)), arguments.departureStatus)
        // The calendar labels multi-city dates with the sector's places and asks prices by their ids.
        assertEquals(listOf("Vienna"), arguments.travelParams.sectors[0].destination.allPlaces.map { it.name })
        // Sector 1 departs from Vienna, identified by its id.
        assertEquals(listOf("vienna_at"), arguments.travelParams.sectors[1].departure.allPlaces.map { it.id })
        // A form sector without a destination goes anywhere.
        assertEquals(Destination.Anywhere, arguments.travelParams.sectors[1].destination)
    }

    @Test
    fun savedDatesReplaceTheFormsDatesAndKeepItsPlaces() {
        // Both statuses start as anytime, so every date found afterwards comes from the calendar's
        // save.
        val form = TravelParams(
            searchType = SearchType.RETURN,
            sectors = listOf(TravelParamsSector(TravelPlaces(prague), TravelPlaces(rome), TravelStatus.anytime(), TravelStatus.anytime())),
        )
        val opened = form.toCalendarTravelParams()
        // Plays the calendar's save: a departure from June 10 to June 12, a time of stay of 3 to
        // 7, and the edited flag.
        val saved = opened.copy(
            sectors = listOf(
                opened.sectors[0].copy(
                    departureStatus = SearchTravelStatus.date(june10.millis, june10.plusDays(2).millis),
                    returnStatus = SearchTravelStatus.timeOfStay(3, 7),
                    isEdited = true,
                )
            )
        )

        val sector = form.withCalendarDates(saved).sectors.single()

        // The search module's two-date status comes back as the form's dateRange over the same
        // millis.
        assertEquals(TravelStatus.dateRange(DateRange(june10.millis, june10.plusDays(2).millis)), sector.departureStatus)
        assertEquals(TravelStatus.timeOfStay(3, 7), sector.returnStatus)
        assertTrue(sector.isEdited)
        // Places are kept from the form, not read back from the calendar's params.
        assertEquals(TravelPlaces(prague), sector.fromPlaces)
        assertEquals(TravelPlaces(rome), sector.toPlaces)
    }

    @Test
    fun oneWayResultKeepsTheFirstSectorOnlyAndItsDayIsAnExactDate() {
        val form = TravelParams(
            searchType = SearchType.ONE_WAY,
            sectors = listOf(
                TravelParamsSector(TravelPlaces(prague), TravelPlaces(rome)),
                TravelParamsSector(TravelPlaces(rome), TravelPlaces(vienna)),
            )
        )
        val opened = form.toCalendarTravelParams()

        // The calendar returns only sector 0, and the one-way result keeps just that sector,
        // dropping the form's second.
        val params = form.withCalendarDates(opened.copy(sectors = listOf(opened.sectors[0])))

        assertEquals(listOf(TravelPlaces(prague)), params.sectors.map { it.fromPlaces })
        // A one-day range the calendar saves is the exact date the form shows.
        assertEquals(TravelStatus.date(june10.millis), CalendarTravelStatus.Range(june10, june10).toTravelStatus())
    }
}
