package com.draviria.android.search.calendar

import androidx.fragment.app.Fragment
import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.calendar.api.CalendarPickerResult
import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.calendar.api.toCalendarTravelStatus
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector as SearchTravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelParams as SearchTravelParams
import com.draviria.android.feature.search.travelparams.api.TravelStatus as SearchTravelStatus
import com.draviria.android.feature.travelitinerary.domain.CabinClass as SearchCabinClass
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.search.connector.CalendarPickerEmitter
import com.draviria.android.search.travelform.model.DateRange
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelStatus
import com.draviria.android.shared.ui.view.extension.showPicker
import com.evtevia.skypicker.extension.millis
import org.koin.android.ext.android.get

/*
 * The old search forms (travel, cars, rooms) open the calendar picker of feature/search/calendar (the old picker screen
 * is its second copy): their params and statuses go to it in its types, and the result it saves comes back to them
 * through their CalendarPickerEmitter.
 */

/**
 * Shows the calendar picker over the activity; the result it saves under the source's key is handed to the forms'
 * calendar connector.
 */
fun Fragment.openCalendarPicker(arguments: CalendarPickerArguments) {
    requireActivity().supportFragmentManager.setFragmentResultListener(arguments.source.resultKey, this) { _, bundle ->
        get<CalendarPickerEmitter>().emit(bundle.getSerializable("bundle_key") as CalendarPickerResult)
    }
    showPicker(get<ICalendarNavContracts>().createShowCalendarPicker(arguments))
}

/**
 * The form's params as the calendar reads them: trip type, cabin class, passengers and each sector's places (their
 * names label the multi-city and nomad dates, their ids ask for prices), dates and edited flag.
 */
fun TravelParams.toCalendarTravelParams() = SearchTravelParams(
    travelType = when (searchType) {
        SearchType.ONE_WAY -> TravelType.ONE_WAY
        SearchType.RETURN -> TravelType.RETURN
        SearchType.MULTICITY -> TravelType.MULTI_CITY
        SearchType.NOMAD -> TravelType.NOMAD
    },
    cabinClass = SearchCabinClass.valueOf(cabinClass.name),
    adultsCount = adultsCount,
    childrenCount = childrenCount,
    infantsCount = infantsCount,
    sectors = sectors.map { sector ->
        SearchTravelParamsSector(
            departure = if (sector.fromPlaces.isValid()) Departure.Places(sector.fromPlaces.items.map { it.toPlace() }) else Departure.NotSet,
            destination = if (sector.toPlaces.containAnywhere) Destination.Anywhere else Destination.Places(sector.toPlaces.items.map { it.toPlace() }),
            departureStatus = sector.departureStatus.toSearchTravelStatus(),
            returnStatus = sector.returnStatus?.toSearchTravelStatus(),
            isEdited = sector.isEdited,
        )
    },
)

/**
 * The form's params with the dates the calendar saved, sector by sector (the calendar changes no place; one-way and
 * return keep only the first sector, as it returns).
 */
fun TravelParams.withCalendarDates(params: SearchTravelParams) = copy(
    sectors = params.sectors.mapIndexed { index, dated ->
        sectors[index].copy(
            departureStatus = dated.departureStatus.toTravelStatus(),
            returnStatus = dated.returnStatus?.toTravelStatus(),
            isEdited = dated.isEdited,
        )
    }
)

fun TravelStatus.toCalendarStatus(): CalendarTravelStatus = toSearchTravelStatus().toCalendarTravelStatus()

/**
 * A status the calendar saved, as the forms keep it (dates in local millis).
 */
fun CalendarTravelStatus.toTravelStatus(): TravelStatus = when (this) {
    is CalendarTravelStatus.Range -> TravelStatus.date(DateRange(firstDate.millis, lastDate.millis))
    is CalendarTravelStatus.Specific -> TravelStatus.date(date.millis)
    is CalendarTravelStatus.TimeOfStay -> TravelStatus.timeOfStay(from, to)
    CalendarTravelStatus.Anytime -> TravelStatus.anytime()
    CalendarTravelStatus.NotSet -> TravelStatus.notSet()
}

private fun TravelStatus.toSearchTravelStatus() = SearchTravelStatus(
    SearchTravelStatus.StatusType.valueOf(type.name),
    dates?.let { com.draviria.android.feature.search.travelparams.api.DateRange(it.firstDate, it.lastDate) },
    tts
)

private fun SearchTravelStatus.toTravelStatus() = TravelStatus(
    TravelStatus.StatusType.valueOf(type.name),
    dates?.let { DateRange(it.firstDate, it.lastDate) },
    tts
)

private fun TravelPlace.toPlace() = Place(
    id = id,
    legacyId = legacyId,
    name = name,
    type = PlaceType.entries.firstOrNull { it.name == type.name } ?: PlaceType.UNKNOWN,
)
