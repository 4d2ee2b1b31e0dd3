/*
 * Turns the fly-day filters of travel params into per-weekday tag lists for the outbound leg and,
 * on return trips, the inbound leg, and writes those lists back as index strings. On construction
 * each leg's date range and stored mask are read. A day is marked selected when its index appears
 * in the mask. It is marked disabled when the range spans under six days and the weekday falls
 * outside it. The selected flag is computed once from the construction params, so a changed filter
 * needs a new instance via createNew.
 */
package com.draviria.android.search.travelresults.model.tag

import com.draviria.android.search.travelform.model.DateRange
import com.draviria.android.search.travelform.model.DayTag
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.utils.DaysUtils
import com.skypicker.main.R
import com.evtevia.skypicker.extension.toLocalDateTime

import org.joda.time.Days

class DaysTag(travelParams: TravelParams) : SearchTag(SearchTagType.DAYS, R.string.mobile_search_tags_days) {

    companion object {
        private fun getOutboundDays(params: TravelParams): List<DayTag> {
            // Reads the first sector only; first() throws if sectors is empty.
            val dates = params.sectors.first().departureStatus.dates
            return getDayTags(dates, params.filters.flyDays)
        }

        private fun getInboundDays(params: TravelParams): List<DayTag>? {
            var inboundDays: List<DayTag>? = null
            // One-way searches get null rather than an empty list, and modify passes that null on
            // to dayTagsToIndexes.
            if (params.isReturn) {
                // A missing return status gives a null range, so no inbound day gets disabled.
                val dates = params.sectors.first().returnStatus?.dates
                inboundDays = getDayTags(dates, params.filters.returnFlyDays)
            }

            return inboundDays
        }

        private fun getDayTags(range: DateRange?, flyDayMask: String?): List<DayTag> {
            // A null mask becomes empty, which selects no day because it contains no index.
            val oldDays = flyDayMask ?: ""
            val dayTags = DaysUtils.generateDaysOfWeek()
                .map { DayTag.create(it.toInt()) }
                .disabledDayTags(range)
            // The default mask leaves every day unselected
            return if (oldDays != DayTag.defaultFlyDays) {
                // Selection is a substring test on each day's index text, so the order of indexes
                // in the mask does not matter.
                dayTags.map { if (oldDays.contains(it.dayIndex.toString())) it.copy(isSelected = true) else it }
            } else {
                dayTags
            }
        }

        private fun List<DayTag>.disabledDayTags(range: DateRange?): List<DayTag> {
            val fromDate = range?.firstDate?.toLocalDateTime()?.toLocalDate()
            val toDate = range?.lastDate?.toLocalDateTime()?.toLocalDate()
            // Days outside the range are disabled only when the range is shorter than a week
            return if (fromDate == null || toDate == null || !Days.daysBetween(fromDate, toDate).isLessThan(Days.SIX)) {
                this
            } else {
                val daysList = this
                val fromDay = fromDate.dayOfWeek
                val toDay = toDate.dayOfWeek

                daysList.map { dayTag ->
                    when {
                        // Non-wrapping range: from Wednesday (3) to Friday (5), tags positioned
                        // below 3 or above 5 are disabled, leaving only Wednesday to Friday
                        // enabled.
                        fromDay <= toDay && (fromDay > dayTag.positionInWeek || toDay < dayTag.positionInWeek) -> {
                            dayTag.copy(isDisabled = true) // 1234567 (monday is 1)
                        }
                        // Range wrapping past the week end: from Friday (5) to Monday (1), only
                        // positions 2 to 4 satisfy both tests and are disabled, so Friday through
                        // Monday stay enabled.
                        fromDay > toDay && (fromDay > dayTag.positionInWeek || 7 < dayTag.positionInWeek) && (1 > dayTag.positionInWeek || toDay < dayTag.positionInWeek) -> {
                            dayTag.copy(isDisabled = true) // 7123456 (sunday is 7)
                        }
                        else -> {
                            dayTag
                        }
                    }
                }
            }
        }
    }

    /**
     * Both lists are built in declaration order during construction, from the same params that
     * decide selected below.
     */
    val outboundDays = getOutboundDays(travelParams)
    val inboundDays = getInboundDays(travelParams)

    /**
     * Rebuilds params from tag lists by encoding each list as an index string, with a null inbound
     * list giving a one-way search type; the primary constructor then rebuilds the tags from those
     * strings.
     */
    @Suppress("UNUSED")
    constructor(
        outboundDays: List<DayTag> = emptyList<DayTag>(),
        inboundDays: List<DayTag>? = emptyList<DayTag>()
    ) : this(
        travelParams = TravelParams(
            searchType = if (inboundDays == null) SearchType.ONE_WAY else SearchType.RETURN,
            filters = TravelFilters(
                flyDays = DayTag.dayTagsToIndexes(outboundDays),
                returnFlyDays = DayTag.dayTagsToIndexes(inboundDays)
            )
        )
    )

    /**
     * Fixed at construction, so isSelected does not follow later param changes.
     */
    private val selected = shouldBeSelected(travelParams)

    override fun isSelected() = selected

    /**
     * Writes both legs' current tags back as index strings and replaces only the two fly-day
     * filters.
     */
    override fun modify(travelParams: TravelParams): TravelParams = travelParams.copy(
        filters = travelParams.filters.copy(
            flyDays = DayTag.dayTagsToIndexes(outboundDays),
            returnFlyDays = DayTag.dayTagsToIndexes(inboundDays)
        )
    )

    /**
     * Restores both masks to the default, which shouldBeSelected treats as not selected.
     */
    override fun reset(travelParams: TravelParams): TravelParams = travelParams.copy(
        filters = travelParams.filters.copy(
            flyDays = DayTag.defaultFlyDays,
            returnFlyDays = DayTag.defaultFlyDays
        )
    )

    override fun createNew(travelParams: TravelParams): DaysTag = DaysTag(travelParams)

    override fun shouldBeSelected(travelParams: TravelParams): Boolean {
        val flyDays = travelParams.filters.flyDays
        val returnFlyDays = travelParams.filters.returnFlyDays
        // Both masks must be non-null and at least one must differ from the default, so a null in
        // either leaves the tag unselected even if the other is customised.
        return flyDays != null &&
            returnFlyDays != null &&
            (flyDays != DayTag.defaultFlyDays || returnFlyDays != DayTag.defaultFlyDays)
    }
}
