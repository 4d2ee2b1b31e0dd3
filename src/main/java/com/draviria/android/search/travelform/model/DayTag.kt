package com.draviria.android.search.travelform.model

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.viewmodel.TagVisual
import com.skypicker.main.R

/**
 * A day of the week in the travel filters' fly-days mask: a string of day indexes, Sunday = 0 to
 * Saturday = 6 (the order of FlightParameters.FlyDay).
 *
 * @param positionInWeek the Joda day of the week, Monday = 1 to Sunday = 7.
 */
data class DayTag(
    val positionInWeek: Int,
    val isSelected: Boolean = false,
    val isDisabled: Boolean = false
) {

    /**
     * This day's digit in the fly-days mask: Sunday (7) is 0, Monday to Saturday keep 1 to 6.
     */
    val dayIndex: Int get() = positionInWeek % 7

    fun createVisual(resources: ResourcesHelper, unitsHelper: UnitsHelper) = TagVisual(
        text = unitsHelper.formatDayOfWeek(positionInWeek),
        textColor = resources.getColor(if (isSelected && !isDisabled) R.color.orbit_white else R.color.orbit_ink_normal),
        background = when {
            isDisabled -> R.drawable.visual_tag_disabled
            isSelected -> R.drawable.visual_tag_selected
            else -> R.drawable.visual_tag_unselected
        },
        isClickable = !isDisabled,
        isSelected = isSelected,
        itemId = dayIndex.toLong()
    )

    companion object {
        // Every day of the week.
        const val defaultFlyDays = "0123456"

        fun create(positionInWeek: Int) = DayTag(positionInWeek)

        /**
         * The mask of the selected days, in index order. No day selected means every day; a
         * missing list (no return leg) gives no mask.
         */
        fun dayTagsToIndexes(dayTags: List<DayTag>?): String? {
            val selected = dayTags?.filter { it.isSelected } ?: return null
            return if (selected.isEmpty()) defaultFlyDays else selected.map { it.dayIndex }.sorted().joinToString("")
        }
    }
}
