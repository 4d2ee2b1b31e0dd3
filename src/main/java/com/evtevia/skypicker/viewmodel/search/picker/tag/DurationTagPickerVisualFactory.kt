/*
 * Turns the duration tag picker's state into the visual model it shows: a maximum flight duration
 * slider with its label and histogram, and a stopover range with its label. create builds the
 * whole visual from one state snapshot through the private label and histogram helpers.
 * isSaveButtonVisible compares the selected values with the initial ones. The class keeps no state
 * beyond the resources helper, so its methods can be called in any order.
 */
package com.evtevia.skypicker.viewmodel.search.picker.tag

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.picker.viewmodel.DurationTagPickerViewModel
import com.skypicker.main.R

class DurationTagPickerVisualFactory(private val resources: ResourcesHelper) {

    fun create(state: DurationTagPickerViewModel.State): DurationTagPickerViewModel.Visual {
        return DurationTagPickerViewModel.Visual(
                durationLabel = getDurationLabel(state),
                durationRangeFrom = 1,
                durationRangeTo = 60,
                durationsDataDistribution = getHistogramData(state.flightDurationsDataDistribution),
                currentMaxDuration = state.selectedFlyDuration,
                stopoverLabel = getStopoverLabel(state),
                stopoverFromDuration = 0,
                stopoverToDuration = 25,
                currentStopoverFromDuration = state.selectedStopoverFrom,
                currentStopoverToDuration = state.selectedStopoverTo
        )
    }

    fun isSaveButtonVisible(state: DurationTagPickerViewModel.State): Boolean {
        // Save shows whenever any of the three selections differs from its initial value, so
        // moving a slider back to where it started hides the button again.
        val durationModified = state.initialMaxFlyDuration != state.selectedFlyDuration
        val stopoverFromModified = state.initialStopoverFrom != state.selectedStopoverFrom
        val stopoverToModified = state.initialStopoverTo != state.selectedStopoverTo

        return durationModified || stopoverFromModified || stopoverToModified
    }

    private fun getDurationLabel(state: DurationTagPickerViewModel.State): String {
        // The top slider value 60 gets the "any" label instead of a number. A value of 1 uses the
        // singular string, and any other value, such as 5, uses the plural string formatted with
        // that number.
        return when (state.selectedFlyDuration) {
            60 -> resources.getString(R.string.mobile_search_tags_duration_any)
            1 -> resources.getString(R.string.mobile_search_tags_duration_hour, state.selectedFlyDuration)
            else -> resources.getString(R.string.mobile_search_tags_duration_hours, state.selectedFlyDuration)
        }
    }

    private fun getStopoverLabel(state: DurationTagPickerViewModel.State): String {
        return resources.getString(
                R.string.mobile_search_tags_duration_range_hours,
                state.selectedStopoverFrom,
                state.selectedStopoverTo
        )
    }

    private fun getHistogramData(map: Map<Int, Int>): List<Int> {
        return mutableListOf<Int>().apply {
            // Always yields exactly 60 buckets, for keys 0 to 59. A missing key becomes 0, and
            // entries with keys of 60 or more are left out. For example, {2=7} gives 7 at index 2
            // and zeros everywhere else.
            for (i in 0 until 60) {
                val dataForDuration = map[i]
                if (dataForDuration != null) add(dataForDuration) else add(0)
            }
        }
    }
}
