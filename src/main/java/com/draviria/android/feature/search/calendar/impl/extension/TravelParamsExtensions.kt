/*
 * Writes the calendar picker's chosen dates back into TravelParams and returns a modified copy.
 * updateTravelParams picks a strategy by the visual calendar type. One-way, car and room set only
 * the first sector's departure, and return sets both dates of the first sector. Multi-city and
 * nomad replace one sector and reconcile the other sectors' dates through CalendarDateRange min
 * and max. Each result is built as a Specific or Range status and converted with toTravelStatus.
 */
package com.draviria.android.feature.search.calendar.impl.extension

import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarDateRange
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarMode
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerState
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarTypeVisual
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.isSpecific
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.toCalendarDateRange
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector

/**
 * Only the first sector is kept and any later ones are dropped; first() throws if the sector list
 * is empty.
 */
fun TravelParams.updateOneWayParams(departureStatus: CalendarTravelStatus): TravelParams {
    val travelParamsSector = sectors.first().copy(
        departureStatus = departureStatus.toTravelStatus(),
        isEdited = true,
    )

    return copy(sectors = listOf(travelParamsSector))
}

fun TravelParams.updateReturnParams(
    departureStatus: CalendarTravelStatus,
    returnStatus: CalendarTravelStatus,
    returnMode: CalendarMode
): TravelParams {
    val departureRange = departureStatus.toCalendarDateRange()
    val returnRange = returnStatus.toCalendarDateRange()

    // If either status has no date range, the return status is stored as given.
    val updateReturnStatus = if (returnRange != null && departureRange != null) {
        // The return range is widened with max against the departure range; EXACT_DATE mode keeps
        // only that range's first date as a single date.
        val maxRange = CalendarDateRange.max(returnRange, departureRange)
        when (returnMode) {
            CalendarMode.EXACT_DATE -> CalendarTravelStatus.Specific(
                date = maxRange.firstDate
            )

            else -> CalendarTravelStatus.Range(
                firstDate = maxRange.firstDate,
                lastDate = maxRange.lastDate
            )
        }
    } else {
        returnStatus
    }

    val travelParamsSector = sectors.first().copy(
        departureStatus = departureStatus.toTravelStatus(),
        returnStatus = updateReturnStatus.toTravelStatus(),
        isEdited = true,
    )

    return copy(sectors = listOf(travelParamsSector))
}

/**
 * For example, with four sectors and sector 1 edited, sectors 0 and 3 may be adjusted but sector 2
 * is left alone.
 */
fun TravelParams.updateNomadParams(departureStatus: CalendarTravelStatus, sectorIndex: Int): TravelParams {
    // Other sectors are adjusted only when the edited or the adjusted sector is the first or the last one.
    return updateMultiSectorParams(departureStatus, sectorIndex) { index ->
        sectorIndex == 0 || index == 0 || sectorIndex == sectors.lastIndex || index == sectors.lastIndex
    }
}

/**
 * Every sector except the one at sectorIndex is passed to filter, which by default lets all of
 * them be adjusted.
 */
fun TravelParams.updateMultiSectorParams(
    departureStatus: CalendarTravelStatus,
    sectorIndex: Int,
    filter: (index: Int) -> Boolean = { true }
): TravelParams {
    val currentRange = departureStatus.toCalendarDateRange()

    val newSectors: List<TravelParamsSector> = sectors.mapIndexed { index, sector ->
        val nextRange = sector.departureStatus.dates?.toCalendarDateRange()
        when (index) {
            sectorIndex -> sector.copy(
                departureStatus = departureStatus.toTravelStatus(),
                isEdited = true
            )

            else -> when {
                // A sector is left as it is when the new status has no range, when its own
                // departure has no dates, or when filter rejects it.
                currentRange != null && nextRange != null && filter(index) -> {
                    // With sector 1 edited, sector 0 takes the min of the two ranges and sectors 2
                    // and beyond take the max.
                    val newRange = if (index < sectorIndex) {
                        CalendarDateRange.min(currentRange, nextRange)
                    } else {
                        CalendarDateRange.max(currentRange, nextRange)
                    }

                    // A resulting range that isSpecific is stored as a single date, otherwise as a
                    // first and last date range.
                    val newDepartureStatus = when {
                        newRange.isSpecific() -> CalendarTravelStatus.Specific(
                            date = newRange.firstDate
                        )

                        else -> CalendarTravelStatus.Range(
                            firstDate = newRange.firstDate,
                            lastDate = newRange.lastDate
                        )
                    }

                    // Adjusted sectors keep their own isEdited flag; only the sector at
                    // sectorIndex is marked edited.
                    sector.copy(
                        departureStatus = newDepartureStatus.toTravelStatus()
                    )
                }

                else -> sector
            }
        }
    }

    return copy(sectors = newSectors)
}

/**
 * Takes the state's own departure and return statuses as the new values.
 */
internal fun TravelParams.updateTravelParams(index: Int, state: CalendarPickerState) =
    updateTravelParams(index, state, state.departureStatus, state.returnStatus)

/**
 * departureStatusBack is used only for RETURN, and index only for MULTI_CITY and NOMAD.
 */
internal fun TravelParams.updateTravelParams(
    index: Int,
    state: CalendarPickerState,
    departureStatusNew: CalendarTravelStatus,
    departureStatusBack: CalendarTravelStatus
): TravelParams = when (state.calendarTypeVisual) {
    CalendarTypeVisual.ONE_WAY,
    CalendarTypeVisual.CAR,
    CalendarTypeVisual.ROOM -> updateOneWayParams(departureStatusNew)

    CalendarTypeVisual.RETURN -> updateReturnParams(departureStatusNew, departureStatusBack, state.returnCalendarMode)
    CalendarTypeVisual.MULTI_CITY -> updateMultiSectorParams(departureStatusNew, index)
    CalendarTypeVisual.NOMAD -> updateNomadParams(departureStatusNew, index)
}

/**
 * An index outside the list yields a default sector instead of throwing.
 */
fun TravelParams.getSector(sectorIndex: Int): TravelParamsSector {
    return sectors.getOrNull(sectorIndex) ?: TravelParamsSector()
}
