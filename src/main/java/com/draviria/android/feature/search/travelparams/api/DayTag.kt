package com.draviria.android.feature.search.travelparams.api

import java.io.Serializable

/**
 * A day of the week in the fly-days filters: [positionInWeek] runs 1 = Monday to 7 = Sunday (as
 * DaysUtils lists them), [dayIndex] is its digit in the fly-days string, 0 = Sunday to 6 = Saturday.
 */
data class DayTag(
    val positionInWeek: Int,
    val isSelected: Boolean = false,
    val isDisabled: Boolean = false,
) : Serializable {

    val dayIndex: Int get() = positionInWeek % 7

    companion object {
        fun create(positionInWeek: Int): DayTag = DayTag(positionInWeek)

        /**
         * The selected days' digits in the tags' order, e.g. "135"; null for no list (the return
         * days of a one-way search).
         */
        fun dayTagsToIndexes(dayTags: List<DayTag>?): String? =
            dayTags?.filter { it.isSelected }?.joinToString("") { it.dayIndex.toString() }
    }
}
