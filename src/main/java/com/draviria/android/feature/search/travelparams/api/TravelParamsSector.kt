package com.draviria.android.feature.search.travelparams.api

import java.io.Serializable

/**
 * One part of a trip: where from, where to, and when. [returnStatus] is set for return trips only.
 */
data class TravelParamsSector(
    val departure: Departure = Departure.NotSet,
    val destination: Destination = Destination.Anywhere,
    val departureStatus: TravelStatus = TravelStatus.anytime(),
    val returnStatus: TravelStatus? = null,
    val isEdited: Boolean = false,
) : Serializable {
    val departureDates: DateRange? get() = departureStatus.dates
    val returnDates: DateRange? get() = returnStatus?.dates

    /** The length of stay (nights from, to) of a return set by it, else null. */
    val returnNights: Pair<Int, Int>? get() = returnStatus?.tts
}
