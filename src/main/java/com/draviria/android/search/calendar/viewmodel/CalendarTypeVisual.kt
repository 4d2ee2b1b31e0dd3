/*
 * Maps each search type to a fixed calendar setup: which departure and arrival fields show, their
 * titles and starting statuses, whether prices are shown, and the allowed time-of-stay range. Each
 * direction holds lambdas, so titles and statuses are worked out from a sector, resources or clock
 * argument when called, not stored. create picks the constant for a nullable SearchType.
 */
package com.draviria.android.search.calendar.viewmodel

import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelStatus
import com.skypicker.main.R
import com.evtevia.skypicker.extension.millis

/**
 * Every constant that leaves out arrival keeps NONE there, so ONE_WAY, MULTI_CITY and NOMAD show
 * only one date field; the default stay range is 0 to 31.
 */
enum class CalendarTypeVisual(
    val departure: CalendarDirectionVisual = CalendarDirectionVisual.NONE,
    val arrival: CalendarDirectionVisual = CalendarDirectionVisual.NONE,
    val isPriceShown: Boolean = false,
    val isDialogPreOpened: Boolean = false,
    val timeOfStayMin: Int = 0,
    val timeOfStayMax: Int = 31) {
    /**
     * CAR and ROOM set only visible and get no prices, and create never returns them.
     */
    CAR(
        departure = CalendarDirectionVisual(
            visible = { true },
            title = { _, resources -> resources.getString(R.string.mobile_search_calendar_pick_up) }, status = { TravelStatus.date(it.nowMillis()) }
        ),
        arrival = CalendarDirectionVisual(
            visible = { true },
            title = { _, resources -> resources.getString(R.string.mobile_search_calendar_drop_off) }, status = { TravelStatus.date(it.nowMillis()) }
        )
    ),
    ROOM(
        departure = CalendarDirectionVisual(
            visible = { true },
            title = { _, resources -> resources.getString(R.string.mobile_search_calendar_in) }, status = { TravelStatus.date(it.nowMillis()) }
        ),
        arrival = CalendarDirectionVisual(
            visible = { true },
            title = { _, resources -> resources.getString(R.string.mobile_search_calendar_out) }, status = { TravelStatus.date(it.nowMillis()) }
        )
    ),
    ONE_WAY(
        departure = CalendarDirectionVisual(
            visible = { true }, enabled = { true }, selected = { true },
            title = { _, resources -> resources.getString(R.string.mobile_search_calendar_label_departure) }, status = { TravelStatus.date(it.nowMillis()) }
        ),
        isPriceShown = true
    ),
    /**
     * Only here does the second field start as notSet, so a return date is left empty until the
     * user picks one.
     */
    RETURN(
        departure = CalendarDirectionVisual(
            visible = { true }, enabled = { true }, selected = { true },
            title = { _, resources -> resources.getString(R.string.mobile_search_calendar_label_departure) }, status = { TravelStatus.date(it.nowMillis()) }
        ),
        arrival = CalendarDirectionVisual(
            visible = { true }, enabled = { true }, highlighted = { true }, selected = { true },
            title = { _, resources -> resources.getString(R.string.mobile_search_calendar_label_return) }, status = { TravelStatus.notSet() }
        ),
        isPriceShown = true
    ),
    /**
     * The title joins the sector's destination names with ", "; the status covers today through
     * three days later.
     */
    MULTI_CITY(
        departure = CalendarDirectionVisual(
            visible = { true }, enabled = { true },
            title = { sector, _ -> sector.toPlaces.items.joinToString { place -> place.name } }, status = {
                val now = it.nowLocalDate()
                TravelStatus.date(now.millis, now.plusDays(3).millis) }),
        isPriceShown = true
    ),
    /**
     * The title uses origin names; a middle sector (neither departure nor final) is highlighted,
     * and only the final one is selected; the stay starts at 3 to 5 within 1 to 60.
     */
    NOMAD(
        departure = CalendarDirectionVisual(
            visible = { true }, enabled = { true }, highlighted = { !it.isDepartureDestination && !it.isFinalDestination }, selected = { it.isFinalDestination },
            title = { sector, _ -> sector.fromPlaces.items.joinToString { place -> place.name } }, status = { TravelStatus.timeOfStay(3, 5) }
        ),
        timeOfStayMin = 1,
        timeOfStayMax = 60,
        isDialogPreOpened = true
    );

    companion object {
        /**
         * A null or any other SearchType falls back to ONE_WAY.
         */
        fun create(type: SearchType?) = when (type) {
            SearchType.ONE_WAY -> ONE_WAY
            SearchType.RETURN -> RETURN
            SearchType.MULTICITY -> MULTI_CITY
            SearchType.NOMAD -> NOMAD
            else -> ONE_WAY
        }
    }
}
