/*
 * Builds maps from dates to `TravelCalendarPrice.Loading` placeholders, which the calendar shows
 * while prices are fetched. One-way and multi-city trips get a fixed window of 365 days starting
 * today. Return trips get every day of the interval supplied by VisibleDatesIntervalFactory, or
 * nothing when no interval is available. Each map is returned as a read-only copy.
 */
package com.draviria.android.feature.search.calendar.impl.ui.viewmodel

import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.impl.network.VisibleDatesIntervalFactory
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarPrice
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector

import org.joda.time.Interval
import org.joda.time.LocalDate

internal class LoadingIndicatorFactory(private val intervalFactory: VisibleDatesIntervalFactory) {

    fun getLoadingIndicatorForOnewayOrMulticity(): Map<LocalDate, TravelCalendarPrice> {
        val dateMap: MutableMap<LocalDate, TravelCalendarPrice> = mutableMapOf()
        // `LocalDate()` is today in the default time zone, so the window starts on the current
        // day.
        var currentDay = LocalDate()
        repeat(365) {
            dateMap[currentDay] = TravelCalendarPrice.Loading
            currentDay = currentDay.plusDays(1)
        }
        return dateMap.toMap()
    }

    fun getLoadingIndicatorForReturn(
        sector: TravelParamsSector,
        sectionType: CalendarSectionType
    ): Map<LocalDate, TravelCalendarPrice> {
        // A null interval yields an empty map, so no cells show as loading.
        val interval: Interval? = intervalFactory.getInterval(sector, sectionType)
        return if (interval != null) {
            getLoadingIndicatorForInterval(interval)
        } else {
            emptyMap()
        }
    }

    private fun getLoadingIndicatorForInterval(interval: Interval): Map<LocalDate, TravelCalendarPrice> {
        val start: LocalDate = interval.start.toLocalDate()
        // `toStandardDays` counts whole days. Adding one includes both ends, so an interval ending
        // nine days after its start yields 10 entries.
        val daysInInterval: Int = interval.toDuration().toStandardDays().plus(1).days
        val datesMap: MutableMap<LocalDate, TravelCalendarPrice> = mutableMapOf()
        var currentDay: LocalDate = start
        repeat(daysInInterval) {
            datesMap[currentDay] = TravelCalendarPrice.Loading
            currentDay = currentDay.plusDays(1)
        }
        return datesMap.toMap()
    }
}
