/*
 * Derives yes/no properties of search parameters from their sectors. These say whether every
 * sector has specific dates and single places, whether any sector has several places or an inexact
 * date, and which result type applies. Both isRemoveDatesAndPlaces variants combine the private
 * checks and reject multi-city and nomad searches. One variant also requires the passed A/B flag.
 */
package com.draviria.android.feature.search.results.ui.extensions

import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.tracking.event.model.enums.ResultType

private fun isSingleDate(status: TravelStatus): Boolean {
    return status.dates?.isSpecific ?: false
}

private fun TravelParams.isRemoveDates(): Boolean {
    // A missing return status counts as single-date, so one-way sectors pass, while missing dates
    // count as not specific. An empty sector list yields true.
    return sectors.all { sector ->
        isSingleDate(sector.departureStatus) && (sector.returnStatus?.let(::isSingleDate) ?: true)
    }
}

private fun TravelParams.isRemovePlaces(): Boolean {
    return sectors.all { sector ->
        val departureHasSinglePlace = sector.departure.allPlaces.size == 1
        val destinationHasSinglePlace = sector.destination.allPlaces.size == 1
        departureHasSinglePlace && destinationHasSinglePlace
    }
}

internal fun TravelParams.isMultiPlace(): Boolean {
    return sectors.any { sector -> sector.departure.allPlaces.size > 1 || sector.destination.allPlaces.size > 1 }
}

internal fun TravelParams.isNotExactDate(): Boolean {
    return sectors.any { sector ->
        val departureNotExact = !sector.departureStatus.isExactDate
        val returnNotExact = sector.returnStatus?.isExactDate == false
        departureNotExact || returnNotExact
    }
}

internal fun TravelParams.isRemoveDatesAndPlaces(isAbTestEnabled: Boolean): Boolean {
    return !isMultiCity &&
        !isNomad &&
        isAbTestEnabled &&
        isRemoveDates() &&
        isRemovePlaces()
}

internal fun TravelParams.isRemoveDatesAndPlaces(): Boolean {
    return !isMultiCity && !isNomad && isRemoveDates() && isRemovePlaces()
}

internal fun TravelParams.getResultType(): ResultType {
    return if (isAggregated) ResultType.DESTINATIONS else ResultType.FLIGHTS
}
