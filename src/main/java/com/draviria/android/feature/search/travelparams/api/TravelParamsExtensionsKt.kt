/*
 * Copy-based edits of TravelParams: tag reset, sector lock, adding, removing, setting and swapping
 * sectors, and Nomad-to-Return conversion. Each edit builds a fresh mutable copy of the sector
 * list and returns it through copy, so the receiver's list is not modified. Some functions return
 * the receiver itself when there is nothing to change. Sector indexes are not checked, so
 * out-of-range values throw.
 */
package com.draviria.android.feature.search.travelparams.api

import com.draviria.android.feature.travelitinerary.domain.TravelType

/**
 * Restores the default sort and empty filters, and also unlocks by clearing sectorId.
 */
fun TravelParams.resetTags() = copy(
    sortType = TravelParams.Default.SORT_TYPE,
    filters = TravelFilters(),
    sectorId = null
)

fun TravelParams.unlock() = copy(sectorId = null)

/**
 * The id is stored normalized, so "abc~2" is stored as "abc".
 */
fun TravelParams.lock(sectorId: String) = copy(sectorId = sectorId.normalizeSectorId())

/**
 * Inserts a sector that departs from the last sector's destination places, or NotSet otherwise.
 * Its default dates are seeded from the last sector's last date, or 0 without dates. Empty sectors
 * make last() throw.
 */
fun TravelParams.addMultiCitySector(newSectorIndex: Int): TravelParams {
    val lastSector = sectors.last()
    val lastDate = lastSector.departureStatus.dates?.lastDate ?: 0L
    return addSector(
        newSectorIndex,
        TravelParamsSector(
            departure = if (lastSector.destination is Destination.Places) {
                Departure.Places((lastSector.destination as Destination.Places).places)
            } else {
                Departure.NotSet
            },
            departureStatus = TravelStatus.date(DateRange.newDefaultInstanceMultiCity(lastDate))
        )
    )
}

/**
 * Each stopover goes in before the current last sector, so order is kept: [A,Z] with [B,C] becomes
 * [A,B,Z], then [A,B,C,Z].
 */
fun TravelParams.addNomadStopovers(sectors: List<TravelParamsSector>): TravelParams {
    if (sectors.isEmpty()) return this
    return sectors.fold(this) { acc, sector ->
        acc.addSector(acc.sectors.lastIndex, sector)
    }
}

/**
 * Keeps only the first and last sector; a single sector is duplicated.
 */
fun TravelParams.removeNomadStopovers() = copy(
    sectors = listOf(sectors.first(), sectors.last())
)

fun TravelParams.removeSector(sectorIndex: Int): TravelParams {
    // A list with at most one sector is returned unchanged, so the last sector can never be
    // removed.
    if (sectors.size <= 1) {
        return this
    }
    val newSectors = sectors.toMutableList().also { it.removeAt(sectorIndex) }
    return copy(sectors = newSectors)
}

private fun TravelParams.addSector(sectorIndex: Int, sector: TravelParamsSector): TravelParams {
    val newSectors = sectors.toMutableList().apply { add(sectorIndex, sector) }
    return copy(sectors = newSectors)
}

private fun TravelParams.setSector(sectorIndex: Int, sector: TravelParamsSector): TravelParams {
    val newSectors = sectors.toMutableList().apply { set(sectorIndex, sector) }
    return copy(sectors = newSectors)
}

/**
 * Only Places values move: a non-Places side keeps its own value. So Places(P) to Anywhere becomes
 * departure P, destination Places(P).
 */
fun TravelParams.switchFromAndToPlaces(sectorIndex: Int): TravelParams {
    val sector = sectors[sectorIndex]
    val newSector = sector.copy(
        departure = if (sector.destination is Destination.Places) {
            Departure.Places((sector.destination as Destination.Places).places)
        } else {
            sector.departure
        },
        destination = if (sector.departure is Departure.Places) {
            Destination.Places((sector.departure as Departure.Places).places)
        } else {
            sector.destination
        }
    )
    return setSector(sectorIndex, newSector)
}

fun TravelParams.setDeparture(sectorIndex: Int, departure: Departure): TravelParams {
    val newSector = sectors[sectorIndex].copy(departure = departure)
    return setSector(sectorIndex, newSector)
}

fun TravelParams.setDestination(sectorIndex: Int, destination: Destination): TravelParams {
    val newSector = sectors[sectorIndex].copy(destination = destination)
    return setSector(sectorIndex, newSector)
}

fun TravelParams.isNomadWithoutStopovers() = travelType == TravelType.NOMAD && sectors.size == 2

/**
 * Also requires the two sectors' departures to differ.
 */
fun TravelParams.isNomadConvertibleToReturn() =
    isNomadWithoutStopovers() && sectors[0].departure != sectors[1].departure

/**
 * Converts a Nomad search without stopovers to Return with its origin and destination
 */
fun TravelParams.convertNomadToReturn(): TravelParams {
    // Builds one Return sector. The first sector supplies the departure and outbound status, and
    // the second sector's departure supplies the destination (Anywhere unless Places) and the
    // return status.
    if (!isNomadConvertibleToReturn()) {
        return this
    }

    val originSector = sectors[0]
    val destinationSector = sectors[1]

    val returnDestination =
        if (destinationSector.departure is Departure.Places) {
            Destination.Places((destinationSector.departure as Departure.Places).places)
        } else {
            Destination.Anywhere
        }

    return copy(
        travelType = TravelType.RETURN,
        sectors = listOf(
            TravelParamsSector(
                departure = originSector.departure,
                destination = returnDestination,
                departureStatus = originSector.departureStatus,
                returnStatus = destinationSector.departureStatus
            )
        )
    )
}
