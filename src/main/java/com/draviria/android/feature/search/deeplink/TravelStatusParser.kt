package com.draviria.android.feature.search.deeplink

import com.draviria.android.feature.search.travelparams.api.DateRange
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import timber.log.Timber

/**
 * Reads a search link's dates. A status is "anytime", a day ("2024-03-28" or "28-03-2024"), a span
 * of days ("2024-03-28_2024-03-31" or "2024-03-28-2024-03-31") or, for a return or a nomad stop,
 * nights to stay ("3-7").
 */
class TravelStatusParser(
    private val clock: Clock
) {

    /** From "departure" (or "outboundDate"); none given means any time. */
    fun getDepartureStatus(parameters: Map<String, String>): TravelStatus =
        (parameters["departure"] ?: parameters["outboundDate"])?.let { getTravelStatusOrNull(it) }
            ?: TravelStatus.anytime()

    /** From "return" (or "inboundDate"); none given means any time. */
    fun getReturnStatus(parameters: Map<String, String>): TravelStatus =
        (parameters["return"] ?: parameters["inboundDate"])?.let { getTravelStatusOrNull(it) }
            ?: TravelStatus.anytime()

    /** A multi-city leg without a date: after the last leg's dates, else from today. */
    fun getDepartureStatusForMultiCity(sectors: List<TravelParamsSector>): TravelStatus =
        sectors.lastOrNull()?.departureStatus?.dates?.let {
            TravelStatus.date(DateRange.newDefaultInstanceMultiCity(it.lastDate))
        } ?: TravelStatus.defaultDateRange(clock.todayIn(TimeZone.currentSystemDefault()))

    /**
     * A nomad part is "place~status" or "place~status~status": the last status that is not "any
     * time" counts; null when there is none.
     */
    fun getNomadTravelStatusOrNull(sectorValues: List<String>): TravelStatus? =
        sectorValues.getOrNull(2)?.let { getTravelStatusOrNull(it) }?.takeIf { !it.isAnytime }
            ?: sectorValues.getOrNull(1)?.let { getTravelStatusOrNull(it) }?.takeIf { !it.isAnytime }

    /** The status the value stands for, or null when it can't be read. */
    fun getTravelStatusOrNull(value: String): TravelStatus? {
        if (value.equals("anytime", ignoreCase = true)) return TravelStatus.anytime()
        val range = value.split("_")
        if (range.size == 2) {
            return dateStatusOrNull(range[0].split("-"), range[1].split("-"))
        }
        val parts = value.split("-")
        return when {
            // "-" or "--": no dates given.
            parts.all { it.isEmpty() } -> TravelStatus.anytime()
            parts.size == 2 -> {
                val from = parts[0].valueToInteger()
                val to = parts[1].valueToInteger()
                if (from != null && to != null) TravelStatus.timeOfStay(from, to) else null
            }
            parts.size == 3 -> dateStatusOrNull(parts, parts)
            parts.size == 6 -> dateStatusOrNull(parts.take(3), parts.takeLast(3))
            else -> null
        }
    }

    private fun dateStatusOrNull(from: List<String>, to: List<String>): TravelStatus? {
        val fromDate = from.toLocalDateOrNull() ?: return null
        val toDate = to.toLocalDateOrNull() ?: return null
        return TravelStatus.date(fromDate, toDate)
    }

    /** Year, month, day; a first part shorter than four digits means day, month, year. */
    private fun List<String>.toLocalDateOrNull(): LocalDate? {
        if (size != 3) return null
        val (year, month, day) = if (this[0].length == 4) this else reversed()
        return try {
            LocalDate(year.toInt(), month.toInt(), day.toInt())
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Failed to parse date ${joinToString("-")}")
            null
        }
    }
}
