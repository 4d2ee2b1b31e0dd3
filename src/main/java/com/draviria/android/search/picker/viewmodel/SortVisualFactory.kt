/*
 * Builds the ordered list of sort option rows for the sort picker. getItems picks one of two
 * layouts from the search type and an A/B flag, then calls one builder per slot. Builders for
 * options that don't fit an aggregated or non-aggregated request return null, and those nulls are
 * dropped. Each remaining builder looks up its best result through getBestResult and passes it to
 * create, which resolves the icon and title strings and derives the visibility and selection
 * flags.
 */
package com.draviria.android.search.picker.viewmodel

import androidx.annotation.StringRes
import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.SortType
import com.draviria.android.search.travelform.model.TravelParams
import com.skypicker.main.R

class SortVisualFactory(
    private val resources: ResourcesHelper,
    private val abTestConfig: AbTestConfig
) {

    fun getItems(
        searchType: SearchType,
        requestType: TravelParams.FlightRequestType,
        selectedSortType: SortType,
        results: Map<SortType, BestResultVisual>
    ): List<SortVisual> {
        // Aggregated requests show popular instead of recommended and leave out shortest and both
        // earliest options, while cheapest and fastest stay.
        val isAggregated = requestType == TravelParams.FlightRequestType.AGGREGATED_FLIGHTS
        // One-way searches with the flag on get six slots: non-aggregated yields recommended,
        // cheapest, fastest, earliest takeoff and earliest landing (five rows), aggregated yields
        // popular, cheapest and fastest (three).
        val items = if (searchType == SearchType.ONE_WAY && abTestConfig.isGetUsersHomeEnabled) {
            listOf(
                createRecommended(isAggregated, selectedSortType, results),
                createPopular(isAggregated, selectedSortType, results),
                createCheapest(selectedSortType, results),
                createFastest(selectedSortType, results),
                createEarliestTakeoff(isAggregated, selectedSortType, results),
                createEarliestLanding(isAggregated, selectedSortType, results)
            )
        } else {
            // Otherwise there are four slots: non-aggregated gives recommended, cheapest and
            // shortest, and aggregated gives popular and cheapest.
            listOf(
                createRecommended(isAggregated, selectedSortType, results),
                createPopular(isAggregated, selectedSortType, results),
                createCheapest(selectedSortType, results),
                createShortest(isAggregated, selectedSortType, results)
            )
        }
        // Removing the null slots keeps the remaining rows in slot order.
        return items.filterNotNull()
    }

    /**
     * Only non-aggregated requests get this row, and createPopular is its exact complement, so
     * exactly one of the two appears in every list.
     */
    private fun createRecommended(
        isAggregated: Boolean,
        selectedSortType: SortType,
        results: Map<SortType, BestResultVisual>
    ) = if (!isAggregated) {
        val sort = SortType.RECOMMENDED
        create(
            sort,
            R.string.ic_star_full,
            R.string.mobile_sorting_type_quality,
            getBestResult(results, sort),
            selectedSortType
        )
    } else {
        null
    }

    private fun createPopular(
        isAggregated: Boolean,
        selectedSortType: SortType,
        results: Map<SortType, BestResultVisual>
    ) = if (isAggregated) {
        val sort = SortType.POPULAR
        create(
            sort,
            R.string.ic_star_full,
            R.string.mobile_sorting_type_popular,
            getBestResult(results, sort),
            selectedSortType
        )
    } else {
        null
    }

    /**
     * Cheapest has no aggregation condition, so it appears in every list.
     */
    private fun createCheapest(selectedSortType: SortType, results: Map<SortType, BestResultVisual>): SortVisual {
        val sortType = SortType.CHEAPEST
        return create(
            type = sortType,
            iconResId = R.string.ic_money,
            titleResId = R.string.mobile_sorting_type_price,
            bestResult = getBestResult(results, sortType),
            selectedSortType = selectedSortType
        )
    }

    private fun createShortest(
        isAggregated: Boolean,
        selectedSortType: SortType,
        results: Map<SortType, BestResultVisual>
    ): SortVisual? {
        return if (!isAggregated) {
            val sortType = SortType.SHORTEST
            create(
                type = sortType,
                iconResId = R.string.ic_timelapse,
                titleResId = R.string.mobile_sorting_type_duration,
                bestResult = getBestResult(results, sortType),
                selectedSortType = selectedSortType
            )
        } else {
            null
        }
    }

    /**
     * Carries SortType.SHORTEST like createShortest but with the clock icon; only the one-way
     * flagged layout calls it, so the two never appear together.
     */
    private fun createFastest(selectedSortType: SortType, results: Map<SortType, BestResultVisual>): SortVisual {
        val sortType = SortType.SHORTEST
        return create(
            type = sortType,
            iconResId = R.string.ic_clock,
            titleResId = R.string.mobile_sorting_type_duration,
            bestResult = getBestResult(results, sortType),
            selectedSortType = selectedSortType
        )
    }

    private fun createEarliestTakeoff(
        isAggregated: Boolean,
        selectedSortType: SortType,
        results: Map<SortType, BestResultVisual>
    ): SortVisual? {
        return if (isAggregated) {
            null
        } else {
            val sortType = SortType.FIRST_EARLIEST_TAKEOFF
            create(
                type = sortType,
                iconResId = R.string.ic_airplane_takeoff,
                titleResId = R.string.mobile_search_sorting_type_earliest_takeoff,
                bestResult = getBestResult(results, sortType),
                selectedSortType = selectedSortType
            )
        }
    }

    private fun createEarliestLanding(
        isAggregated: Boolean,
        selectedSortType: SortType,
        results: Map<SortType, BestResultVisual>
    ): SortVisual? {
        return if (isAggregated) {
            null
        } else {
            val sortType = SortType.FIRST_EARLIEST_LANDING
            create(
                type = sortType,
                iconResId = R.string.ic_airplane_landing,
                titleResId = R.string.mobile_search_sorting_type_earliest_landing,
                bestResult = getBestResult(results, sortType),
                selectedSortType = selectedSortType
            )
        }
    }

    /**
     * Price or duration shows only when non-empty, and the divider only when both do; for example,
     * an empty price with a duration gives a duration-only row with no divider. isSelected is true
     * for the row whose type equals selectedSortType.
     */
    fun create(
        type: SortType,
        @StringRes iconResId: Int,
        @StringRes titleResId: Int,
        bestResult: BestResultVisual,
        selectedSortType: SortType
    ): SortVisual = SortVisual(
        type = type,
        icon = resources.getString(iconResId),
        title = resources.getString(titleResId),
        price = bestResult.price,
        duration = bestResult.duration,
        isPriceVisible = bestResult.price.isNotEmpty(),
        isDurationVisible = bestResult.duration.isNotEmpty(),
        isDividerVisible = bestResult.price.isNotEmpty() && bestResult.duration.isNotEmpty(),
        isSelected = type == selectedSortType
    )

    /**
     * A sort type missing from results falls back to a placeholder with empty price and duration,
     * so create hides both values and the divider.
     */
    fun getBestResult(results: Map<SortType, BestResultVisual>, sortType: SortType): BestResultVisual {
        return results[sortType] ?: BestResultVisual("", "", false)
    }
}
