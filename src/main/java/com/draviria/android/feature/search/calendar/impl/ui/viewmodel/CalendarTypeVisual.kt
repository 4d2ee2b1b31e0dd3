/*
 * Maps each calendar search mode to the visual settings of its departure and arrival sides. Each
 * enum entry builds CalendarDirectionVisual values from lambdas that give the label text, the
 * selection kinds allowed, and a starting status computed from a clock. Entries that pass no
 * arrival keep CalendarDirectionVisual.NONE. Price display, dialog pre-opening and the
 * time-of-stay bounds are set per mode.
 */
package com.draviria.android.feature.search.calendar.impl.ui.viewmodel

import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus
import com.draviria.android.feature.search.calendar.impl.R

/**
 * Defaults: both directions NONE, no price, not pre-opened, time-of-stay bounds 0 to 31. Entries
 * override only what differs.
 */
internal enum class CalendarTypeVisual(
    val departure: CalendarDirectionVisual = CalendarDirectionVisual.NONE,
    val arrival: CalendarDirectionVisual = CalendarDirectionVisual.NONE,
    val isPriceShown: Boolean = false,
    val isDialogPreOpened: Boolean = false,
    val timeOfStayMin: Int = 0,
    val timeOfStayMax: Int = 31
) {
    /**
     * CAR and ROOM set both directions to today's date as a Specific status with exact dates
     * enabled. The two entries differ only in their label strings.
     */
    CAR(
        departure = CalendarDirectionVisual(
            isExactDateEnabled = { true },
            getLabel = { _, resources -> resources.getString(R.string.mobile_search_calendar_pick_up) },
            getInitialStatus = { clock -> CalendarTravelStatus.Specific(clock.nowLocalDate()) }
        ),
        arrival = CalendarDirectionVisual(
            isExactDateEnabled = { true },
            getLabel = { _, resources -> resources.getString(R.string.mobile_search_calendar_drop_off) },
            getInitialStatus = { clock -> CalendarTravelStatus.Specific(clock.nowLocalDate()) }
        )
    ),
    ROOM(
        departure = CalendarDirectionVisual(
            isExactDateEnabled = { true },
            getLabel = { _, resources -> resources.getString(R.string.mobile_search_calendar_in) },
            getInitialStatus = { clock -> CalendarTravelStatus.Specific(clock.nowLocalDate()) }
        ),
        arrival = CalendarDirectionVisual(
            isExactDateEnabled = { true },
            getLabel = { _, resources -> resources.getString(R.string.mobile_search_calendar_out) },
            getInitialStatus = { clock -> CalendarTravelStatus.Specific(clock.nowLocalDate()) }
        )
    ),
    /**
     * ONE_WAY configures only a departure side, so its arrival stays NONE.
     */
    ONE_WAY(
        departure = CalendarDirectionVisual(
            isExactDateEnabled = { true },
            getLabel = { _, resources ->
                resources.getString(R.string.mobile_search_calendar_label_departure)
            },
            isDateRangeEnabled = { true },
            isAnytimeEnabled = { true },
            getInitialStatus = { clock -> CalendarTravelStatus.Specific(clock.nowLocalDate()) }
        ),
        isPriceShown = true
    ),
    /**
     * The departure starts on today, but the arrival starts NotSet, so only the outbound date is
     * preset. Time of stay is enabled on the arrival side only.
     */
    RETURN(
        departure = CalendarDirectionVisual(
            isExactDateEnabled = { true },
            getLabel = { _, resources ->
                resources.getString(R.string.mobile_search_calendar_label_departure)
            },
            isDateRangeEnabled = { true },
            isAnytimeEnabled = { true },
            getInitialStatus = {clock -> CalendarTravelStatus.Specific(clock.nowLocalDate()) }
        ),
        arrival = CalendarDirectionVisual(
            isExactDateEnabled = { true },
            getLabel = { _, resources ->
                resources.getString(R.string.mobile_search_calendar_label_return)
            },
            isDateRangeEnabled = { true },
            isTimeOfStayEnabled = { true },
            isAnytimeEnabled = { true },
            getInitialStatus = { CalendarTravelStatus.NotSet }
        ),
        isPriceShown = true
    ),
    /**
     * The label joins the sector's destination place names with the joinToString default separator
     * ", ". The initial range runs from today to three days later, so a clock date of the 10th
     * gives the 10th to the 13th.
     */
    MULTI_CITY(
        departure = CalendarDirectionVisual(
            isExactDateEnabled = { true },
            getLabel = { sector, _ ->
                sector.destination.allPlaces.joinToString { it.name }
            },
            isDateRangeEnabled = { true },
            getInitialStatus = { clock ->
                val anchor = clock.nowLocalDate()
                CalendarTravelStatus.Range(
                    anchor,
                    anchor.plusDays(3)
                )
            }
        ),
        isPriceShown = true
    ),
    /**
     * Labels use the departure places, and the status starts as TimeOfStay(3, 5). Anytime is
     * enabled only for the final destination. Time of stay is enabled only for sectors that are
     * neither the departure nor the final destination. Stay bounds widen to 1 to 60.
     */
    NOMAD(
        departure = CalendarDirectionVisual(
            isExactDateEnabled = { true },
            getLabel = { sector, _ ->
                sector.departure.allPlaces.joinToString { it.name }
            },
            isDateRangeEnabled = { true },
            getInitialStatus = { CalendarTravelStatus.TimeOfStay(3, 5) },
            isAnytimeEnabled = { it.isFinalDestination },
            isTimeOfStayEnabled = { !it.isDepartureDestination && !it.isFinalDestination }
        ),
        isDialogPreOpened = true,
        timeOfStayMin = 1,
        timeOfStayMax = 60
    )
}
