/*
 * Extension functions on TravelParams that read its sectors, mostly the first or the last, and
 * return changed copies rather than mutating the receiver. The one-way and return updates rebuild
 * the list from the first sector alone. The multi-sector update keeps every sector and moves the
 * others' departure dates relative to the edited one. Every update marks the sector it sets as
 * edited.
 */
package com.draviria.android.search.extension

import com.draviria.android.search.calendar.viewmodel.CalendarModeVisual
import com.draviria.android.search.travelform.model.DateRange
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParamsSector
import com.draviria.android.search.travelform.model.TravelPlaces
import com.draviria.android.search.travelform.model.TravelStatus
import com.evtevia.skypicker.model.init.GeoPoint

/**
 * True as soon as either side of any sector reports multiple places.
 */
fun TravelParams.isMultiPlace() = sectors.any {
    it.fromPlaces.isMultiPlace() || it.toPlaces.isMultiPlace()
}

/**
 * Every item on both sides of every sector gets the same position; the sector count and order stay
 * unchanged.
 */
fun TravelParams.setGeoPoint(position: GeoPoint): TravelParams {
    val updatedSectors = mutableListOf<TravelParamsSector>()
    for (sector in sectors) {
        val toPlaces = TravelPlaces(sector.toPlaces.items.map {
            it.copy(position = position)
        })
        val fromPlaces = TravelPlaces(sector.fromPlaces.items.map {
            it.copy(position = position)
        })
        updatedSectors.add(sector.copy(
                fromPlaces = fromPlaces,
                toPlaces = toPlaces))
    }
    return copy(
            sectors = updatedSectors
    )

}

/**
 * last() throws NoSuchElementException when sectors is empty, as do the other last() and first()
 * calls in these functions.
 */
fun TravelParams.isLastSectorFromPlacesEmpty() =
        sectors.last().fromPlaces.items.isEmpty()

fun TravelParams.isLastSectorToPlacesAnywhere() =
        sectors.last().toPlaces.containAnywhere

fun TravelParams.isLastSectorDepartureAnytime() =
        sectors.last().departureStatus.type == TravelStatus.StatusType.ANYTIME

/**
 * One-way and return check only the first sector's origin, while multicity and nomad need every
 * origin valid; destinations are never checked here.
 */
fun TravelParams.isPlacesValid() = when (searchType) {
    SearchType.ONE_WAY,
    SearchType.RETURN -> sectors.first().fromPlaces.isValid()
    SearchType.MULTICITY,
    SearchType.NOMAD -> sectors.all { it.fromPlaces.isValid() }
}

fun TravelParams.isClassicSearch() = searchType == SearchType.ONE_WAY ||
        searchType == SearchType.RETURN

fun TravelParams.isNotNomad() = searchType != SearchType.NOMAD

/**
 * These three comparisons look only at the first sector of each side, so differences in later
 * sectors go unnoticed.
 */
fun TravelParams.isDepartureStatusNotEquals(travelParams: TravelParams) = sectors.first().departureStatus != travelParams.sectors.first().departureStatus
fun TravelParams.isFromPlacesNotEquals(travelParams: TravelParams) = sectors.first().fromPlaces != travelParams.sectors.first().fromPlaces
fun TravelParams.isToPlacesNotEquals(travelParams: TravelParams) = sectors.first().toPlaces != travelParams.sectors.first().toPlaces

/**
 * The result holds exactly one sector, so any sectors after the first are dropped.
 */
fun TravelParams.updateOneWayParams(departureStatus: TravelStatus) = copy(
        sectors = listOf(
                sectors.first().copy(
                        departureStatus = departureStatus,
                        isEdited = true
                )
        )
)

fun TravelParams.updateReturnParams(departureStatus: TravelStatus,
                                    returnStatus: TravelStatus,
                                    returnMode: CalendarModeVisual) = copy(
        sectors = listOf(
                sectors.first().copy(
                        departureStatus = departureStatus,
                        returnStatus = if (returnStatus.isDate) {
                            // A date status whose dates are null is kept as given; otherwise its
                            // dates are combined with the departure dates through DateRange.max.
                            returnStatus.dates?.let { dates ->
                                val mergedDates = DateRange.max(dates, departureStatus.dates)
                                // Only EXACT_DATE yields an exact date; every other mode yields a
                                // date range.
                                when (returnMode) {
                                    CalendarModeVisual.EXACT_DATE -> TravelStatus.exactDate(
                                            dateRange = mergedDates
                                    )
                                    else -> TravelStatus.dateRange(
                                            dateRange = mergedDates
                                    )
                                }
                            } ?: returnStatus
                        } else {
                            // Return statuses that are not dates pass through unchanged.
                            returnStatus
                        },
                        isEdited = true
                )
        )
)

// Only the first and last sectors, or any sector when the edited one is first or last, are adjusted.
fun TravelParams.updateNomadParams(departureStatus: TravelStatus, departureMode: CalendarModeVisual, sectorIndex: Int) = updateMultiSectorParams(departureStatus, departureMode, sectorIndex, { sectorIndex == 0 || it == 0 || sectorIndex == sectors.lastIndex || it == sectors.lastIndex })

// Sectors before the edited one are clamped to the earlier range, sectors after it to the later one.
fun TravelParams.updateMultiSectorParams(
        departureStatus: TravelStatus,
        departureMode: CalendarModeVisual,
        index: Int,
        filter: (Int) -> Boolean = { true }): TravelParams {
    // When the new departure status has no dates, only the edited sector changes.
    val dateRange = departureStatus.dates
    val updatedSectors = mutableListOf<TravelParamsSector>()
    for ((sectorIndex, sector) in sectors.withIndex()) {
        val sectorRange = sector.departureStatus.dates
        // Branch order matters: the edited sector is replaced even when dates are null or the
        // filter rejects its index.
        updatedSectors += when {
            sectorIndex == index ->
                sector.copy(
                        departureStatus = departureStatus,
                        isEdited = true
                )
            // Sectors without dates of their own have nothing to combine with, so they are kept as
            // they are.
            dateRange == null -> sector
            sectorRange == null -> sector
            // With the nomad filter, an edit to sector 0 or the last sector passes every index; an
            // edit in the middle passes only the first and last sectors.
            !filter(sectorIndex) -> sector
            else -> {
                // For example, with index 2, sectors 0 and 1 go through DateRange.min, and sectors
                // 3 onward go through DateRange.max.
                val isPriorLine = sectorIndex < index
                sector.copy(
                        departureStatus = when (departureMode) {
                            CalendarModeVisual.EXACT_DATE -> TravelStatus.exactDate(
                                    dateRange = if (isPriorLine) {
                                        DateRange.min(dateRange, sectorRange)
                                    } else {
                                        DateRange.max(dateRange, sectorRange)
                                    }
                            )
                            else -> TravelStatus.dateRange(
                                    dateRange = if (isPriorLine) {
                                        DateRange.min(dateRange, sectorRange)
                                    } else {
                                        DateRange.max(dateRange, sectorRange)
                                    }
                            )
                        }
                )
            }
        }
    }
    // The list has the same length and order as before, one entry per original sector.
    return copy(sectors = updatedSectors)
}
