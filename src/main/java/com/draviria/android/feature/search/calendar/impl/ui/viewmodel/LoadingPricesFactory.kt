/*
 * Builds the per-day price map shown in the calendar while prices load, laying a cheapest known
 * price over the loading indicators. applyPrices reads the sector's departure and return ranges
 * and checks for TTS mode. It either returns the indicators unchanged or copies them and adds
 * prices taken from visualPrices. The instance remembers the last section type it handled in
 * previousSectionType, so one instance should serve one calendar across calls.
 */
package com.draviria.android.feature.search.calendar.impl.ui.viewmodel

import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarPrice
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import org.joda.time.LocalDate

internal class LoadingPricesFactory {

    private var previousSectionType: CalendarSectionType = CalendarSectionType.NONE

    fun applyPrices(
        visualPrices: Map<LocalDate, TravelCalendarPrice>,
        sector: TravelParamsSector,
        sectionType: CalendarSectionType,
        loadingIndicators: Map<LocalDate, TravelCalendarPrice>
    ): Map<LocalDate, TravelCalendarPrice> {
        val departureDates = sector.departureDates?.toCalendarDateRange()
        val returnDates = sector.returnDates?.toCalendarDateRange()
        val isTtsMode = sector.returnStatus?.isTts == true

        // Bails out on no prices, no departure range, no return range outside TTS mode, or a
        // repeated section outside TTS mode; in TTS mode it recomputes on every call.
        if (visualPrices.isEmpty()
            || departureDates == null
            || (returnDates == null && !isTtsMode)
            || (previousSectionType == sectionType && !isTtsMode)
        ) return loadingIndicators

        previousSectionType = sectionType

        return loadingIndicators.toMutableMap().apply {
            when {
                // Shows the other leg's cheapest price on the first day of this leg; e.g. return
                // days priced 50 and 40 put 40 on the departure firstDate.
                sectionType == CalendarSectionType.DEPARTURE && returnDates != null ->
                    getMinimalPrice(visualPrices, returnDates)?.let { put(departureDates.firstDate, it) }

                sectionType == CalendarSectionType.RETURN && returnDates != null ->
                    getMinimalPrice(visualPrices, departureDates)?.let { put(returnDates.firstDate, it) }

                // Copy the known price of every day in the departure range
                isTtsMode -> {
                    var date = departureDates.firstDate
                    // End is exclusive, so one day is added to keep lastDate in the loop.
                    val endDate = departureDates.lastDate.plusDays(1)
                    while (date.isBefore(endDate)) {
                        visualPrices[date]?.let { put(date, it) }
                        date = date.plusDays(1)
                    }
                }
            }
        }.toMap()
    }

    /**
     * Keeps keys inside the inclusive range and drops entries that are not Price; returns null
     * when none remain.
     */
    private fun getMinimalPrice(
        prices: Map<LocalDate, TravelCalendarPrice>,
        dates: CalendarDateRange
    ): TravelCalendarPrice? = prices.keys
        .filter { it >= dates.firstDate && it <= dates.lastDate }
        .map { prices[it] }
        .filterIsInstance<TravelCalendarPrice.Price>()
        .minByOrNull { it.amount }
}
