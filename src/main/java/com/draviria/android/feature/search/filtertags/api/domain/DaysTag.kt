/*
 * Builds the weekday filter tag of a search from its travel parameters and writes its choices
 * back. Construction derives day tags for the outbound leg and, for return trips only, for the
 * inbound leg. Each tag is marked selected or disabled. The secondary constructor packs day tags
 * into index strings and feeds them through the same path. modify and reset touch only flyDays and
 * returnFlyDays.
 */
package com.draviria.android.feature.search.filtertags.api.domain

import com.draviria.android.feature.search.base.domain.DaysUtils
import com.draviria.android.feature.search.travelparams.api.DateRange
import com.draviria.android.feature.search.travelparams.api.DayTag
import com.draviria.android.feature.search.travelparams.api.TravelFilters
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.utils.extension.toLocalDateTime
import org.joda.time.Days

class DaysTag(travelParams: TravelParams) : SearchTag(SearchTagType.DAYS) {

    /**
     * Selected as soon as either day string differs from its default, so one changed leg is
     * enough.
     */
    override val isSelected: Boolean = shouldBeSelected(travelParams)
    val outboundDays: List<DayTag> = getOutboundDays(travelParams)
    /**
     * Null marks a one-way trip, and the secondary constructor relies on this to pick the travel
     * type.
     */
    val inboundDays: List<DayTag>? = getInboundDays(travelParams)

    /**
     * A null inboundDays gives a one-way search, while any list, even an empty one, gives a return
     * search; the lists become index strings and are parsed back into tags by the primary
     * constructor.
     */
    constructor(
        outboundDays: List<DayTag> = emptyList(),
        inboundDays: List<DayTag>? = emptyList()
    ) : this(
        TravelParams(
            travelType = if (inboundDays != null) TravelType.RETURN else TravelType.ONE_WAY,
            filters = TravelFilters(
                flyDays = DayTag.dayTagsToIndexes(outboundDays),
                returnFlyDays = DayTag.dayTagsToIndexes(inboundDays)
            )
        )
    )


    /**
     * With filters as the receiver, the inner copy is the filters' copy, so only the two day
     * strings are replaced and every other filter is kept.
     */
    override fun modify(travelParams: TravelParams): TravelParams = with(travelParams.filters) {
        travelParams.copy(
            filters = copy(
                flyDays = DayTag.dayTagsToIndexes(outboundDays),
                returnFlyDays = DayTag.dayTagsToIndexes(inboundDays)
            )
        )
    }

    override fun reset(travelParams: TravelParams): TravelParams = travelParams.copy(
        filters = travelParams.filters.copy(
            flyDays = TravelFilters.Default.FLY_DAYS,
            returnFlyDays = TravelFilters.Default.RETURN_FLY_DAYS
        )
    )

    override fun createNew(travelParams: TravelParams): DaysTag {
        return DaysTag(travelParams)
    }

    protected fun shouldBeSelected(travelParams: TravelParams): Boolean =
        travelParams.filters.flyDays != TravelFilters.Default.FLY_DAYS ||
            travelParams.filters.returnFlyDays != TravelFilters.Default.RETURN_FLY_DAYS

    companion object {
        private fun getOutboundDays(travelParams: TravelParams) = getDayTags(
            travelParams.sectors.first().departureStatus.dates,
            travelParams.filters.flyDays
        )

        /**
         * Only the first sector's return dates are read; a missing returnStatus gives null dates,
         * which leaves no day disabled.
         */
        private fun getInboundDays(travelParams: TravelParams) =
            if (travelParams.travelType == TravelType.RETURN) {
                getDayTags(
                    dateRange = travelParams.sectors.first().returnStatus?.dates,
                    selectedDays = travelParams.filters.returnFlyDays
                )
            } else null

        /**
         * With no stored selection, every enabled day counts as selected. With a stored string, a
         * day is selected when its dayIndex text occurs in it, even if that day is disabled; for
         * example "135" selects indexes 1, 3 and 5.
         */
        private fun getDayTags(dateRange: DateRange?, selectedDays: String?): List<DayTag> {
            val daysOfWeek = DaysUtils.generateDaysOfWeek().map { DayTag.create(it) }
            return disabledDayTags(daysOfWeek, dateRange).map { it ->
                if (selectedDays == null && !it.isDisabled) {
                    it.copy(isSelected = true)
                } else if (selectedDays != null && selectedDays.contains(it.dayIndex.toString())) {
                    it.copy(isSelected = true)
                } else {
                    it
                }
            }
        }

        private fun disabledDayTags(dayTags: List<DayTag>, dateRange: DateRange?): List<DayTag> {
            val firstDate = dateRange?.firstDate?.toLocalDateTime()?.toLocalDate()
            val lastDate = dateRange?.lastDate?.toLocalDateTime()?.toLocalDate()
            // A missing end date, or a range of six or more days (for example Monday to the
            // following Sunday), reaches every weekday, so the tags are returned with nothing
            // disabled.
            if (firstDate == null || lastDate == null || !Days.daysBetween(firstDate, lastDate)
                    .isLessThan(
                        Days.SIX
                    )
            ) {
                return dayTags
            }
            val dateFirst = firstDate.dayOfWeek
            val dateLast = lastDate.dayOfWeek

            return dayTags.map { dayTag ->
                // The range wraps over the end of the week
                if (dateFirst > dateLast) {
                    // Joda numbers Monday 1 and Sunday 7; from Friday (5) to Monday (1), days 5 to
                    // 7 and day 1 stay enabled and 2 to 4 are disabled.
                    if (dateFirst <= dayTag.positionInWeek && dayTag.positionInWeek < 8) {
                        dayTag
                    } else if (1 <= dayTag.positionInWeek && dayTag.positionInWeek <= dateLast) {
                        dayTag
                    } else {
                        dayTag.copy(isDisabled = true)
                    }
                } else if (dateFirst <= dayTag.positionInWeek && dayTag.positionInWeek <= dateLast) {
                    dayTag
                } else {
                    // Outside a non-wrapping range such as Tuesday (2) to Thursday (4), every
                    // other day is disabled.
                    dayTag.copy(isDisabled = true)
                }
            }
        }
    }
}
