/*
 * Builds the sort options offered as search filter tags, each pairing a sort type with an icon, a
 * localized title, and the price and formatted duration of the best result for that type. The
 * three public item methods choose which sort types appear, based on the trip kind in
 * TravelParams. Every option passes through create, which sets the visibility flags and marks the
 * option whose type equals the selected one. The main options are built even when no result
 * matches their type, while the takeoff and landing options are dropped when no matching result
 * exists. The only state is the resources helper, which is used to resolve titles.
 */
package com.draviria.android.feature.search.filtertags.impl.visual

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.draviria.android.feature.search.base.domain.BestResultInfo
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.datetime.formatLocalized
import kiwi.orbit.compose.icons.Icons
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import org.joda.time.PeriodType
import org.joda.time.chrono.ISOChronology

/**
 * Stateless apart from the resources helper, so each call builds fresh visuals from its arguments
 * alone.
 */
class SortVisualFactory(private val resources: ResourcesHelper) {

    /**
     * Aggregated searches get Popular then Cheapest, and all other searches get Best, Cheapest,
     * Fastest. Every entry is always present: if results holds nothing of that type, the entry
     * still appears, carrying no price and an empty duration.
     */
    fun createMainItems(travelParams: TravelParams, selectedType: SortType, results: List<BestResultInfo>): ImmutableList<SortVisual> =
        if (travelParams.isAggregated) {
            persistentListOf(
                createPopular(selectedSortType = selectedType, results = results),
                createCheapest(selectedSortType = selectedType, results = results)
            )
        } else {
            persistentListOf(
                createBest(selectedSortType = selectedType, results = results),
                createCheapest(selectedSortType = selectedType, results = results),
                createFastest(selectedSortType = selectedType, results = results)
            )
        }

    /**
     * Returns the source-side timing options: earliest and latest source takeoff plus earliest and
     * latest destination landing. listOfNotNull drops every option whose type has no entry in
     * results, so the list holds zero to four items. For example, results containing only
     * SOURCE_TAKEOFF_ASC yield one item. Trips that are neither one-way nor return get an empty
     * list.
     */
    fun createSourceItems(
        travelParams: TravelParams,
        selectedType: SortType,
        results: List<BestResultInfo>
    ): ImmutableList<SortVisual> =
        when {
            travelParams.isOneWay -> listOfNotNull(
                createSourceEarliestTakeoff(selectedSortType = selectedType, results = results),
                createSourceLatestTakeoff(selectedSortType = selectedType, results = results),
                createDestinationEarliestLanding(selectedSortType = selectedType, results = results),
                createDestinationLatestLanding(selectedSortType = selectedType, results = results)
            )
            // Builds the same four candidates as the one-way branch. Because isOneWay is tested
            // first, a trip that is both one-way and return takes the branch above.
            travelParams.isReturn -> listOfNotNull(
                createSourceEarliestTakeoff(selectedSortType = selectedType, results = results),
                createSourceLatestTakeoff(selectedSortType = selectedType, results = results),
                createDestinationEarliestLanding(selectedSortType = selectedType, results = results),
                createDestinationLatestLanding(selectedSortType = selectedType, results = results)
            )
            else -> persistentListOf()
        }.toImmutableList()

    /**
     * Only return trips get destination-side options: destination takeoff plus source landing, the
     * mirror of the source list. Missing result types are dropped in the same way, so a return
     * search whose results lack all four types gives an empty list.
     */
    fun createDestinationItems(
        travelParams: TravelParams,
        selectedType: SortType,
        results: List<BestResultInfo>
    ): ImmutableList<SortVisual> =
        when {
            travelParams.isReturn -> listOfNotNull(
                createDestinationEarliestTakeoff(selectedSortType = selectedType, results = results),
                createDestinationLatestTakeoff(selectedSortType = selectedType, results = results),
                createSourceEarliestLanding(selectedSortType = selectedType, results = results),
                createSourceLatestLanding(selectedSortType = selectedType, results = results)
            )
            else -> persistentListOf()
        }.toImmutableList()

    /**
     * Passes the possibly null lookup straight to create, so this option exists even with no
     * matching result.
     */
    private fun createBest(selectedSortType: SortType, results: List<BestResultInfo>): SortVisual {
        val type = SortType.BEST
        return create(
            sortType = type,
            uiIcon = { Icons.StarFull },
            titleRes = R.string.mobile_sorting_type_quality,
            bestResult = getBestResult(results = results, type = type),
            selectedSortType = selectedSortType
        )
    }

    private fun createPopular(selectedSortType: SortType, results: List<BestResultInfo>): SortVisual {
        val type = SortType.POPULAR
        return create(
            sortType = type,
            uiIcon = { Icons.StarFull },
            titleRes = R.string.mobile_sorting_type_popular,
            bestResult = getBestResult(results = results, type = type),
            selectedSortType = selectedSortType
        )
    }

    private fun createCheapest(selectedSortType: SortType, results: List<BestResultInfo>): SortVisual {
        val type = SortType.CHEAPEST
        return create(
            sortType = type,
            uiIcon = { Icons.Money },
            titleRes = R.string.mobile_sorting_type_price,
            bestResult = getBestResult(results = results, type = type),
            selectedSortType = selectedSortType
        )
    }

    /**
     * The icon parameter defaults to Timelapse. createMainItems relies on that default.
     */
    private fun createFastest(
        selectedSortType: SortType,
        results: List<BestResultInfo>,
        icon: @Composable () -> Painter = { Icons.Timelapse }
    ): SortVisual {
        val type = SortType.FASTEST
        return create(
            sortType = type,
            uiIcon = icon,
            titleRes = R.string.mobile_sorting_type_duration,
            bestResult = getBestResult(results = results, type = type),
            selectedSortType = selectedSortType
        )
    }

    /**
     * The elvis return makes this option null when no result has this type, and the caller's
     * listOfNotNull then removes it. Past that point create always gets a non-null result, so only
     * that result's own price and duration decide what is shown.
     */
    private fun createSourceEarliestTakeoff(selectedSortType: SortType, results: List<BestResultInfo>): SortVisual? {
        val type = SortType.SOURCE_TAKEOFF_ASC
        val bestResult = getBestResult(results = results, type = type) ?: return null
        return create(
            sortType = type,
            uiIcon = { Icons.AirplaneTakeoff },
            titleRes = R.string.mobile_search_sorting_type_earliest_takeoff,
            bestResult = bestResult,
            selectedSortType = selectedSortType
        )
    }

    private fun createSourceLatestTakeoff(selectedSortType: SortType, results: List<BestResultInfo>): SortVisual? {
        val type = SortType.SOURCE_TAKEOFF_DESC
        val bestResult = getBestResult(results = results, type = type) ?: return null
        return create(
            sortType = type,
            uiIcon = { Icons.AirplaneTakeoff },
            titleRes = R.string.mobile_search_sorting_type_latest_takeoff,
            bestResult = bestResult,
            selectedSortType = selectedSortType
        )
    }

    /**
     * Shares its title and icon with createDestinationEarliestLanding. The two options differ only
     * in the sort type they carry.
     */
    private fun createSourceEarliestLanding(selectedSortType: SortType, results: List<BestResultInfo>): SortVisual? {
        val type = SortType.SOURCE_LANDING_ASC
        val bestResult = getBestResult(results = results, type = type) ?: return null
        return create(
            sortType = type,
            uiIcon = { Icons.AirplaneLanding },
            titleRes = R.string.mobile_search_sorting_type_earliest_landing,
            bestResult = bestResult,
            selectedSortType = selectedSortType
        )
    }

    private fun createSourceLatestLanding(selectedSortType: SortType, results: List<BestResultInfo>): SortVisual? {
        val type = SortType.SOURCE_LANDING_DESC
        val bestResult = getBestResult(results = results, type = type) ?: return null
        return create(
            sortType = type,
            uiIcon = { Icons.AirplaneLanding },
            titleRes = R.string.mobile_search_sorting_type_latest_landing,
            bestResult = bestResult,
            selectedSortType = selectedSortType
        )
    }

    /**
     * Reuses the takeoff title string of the source-side option. Which leg it applies to is shown
     * only by the list it is placed in.
     */
    private fun createDestinationEarliestTakeoff(selectedSortType: SortType, results: List<BestResultInfo>): SortVisual? {
        val type = SortType.DESTINATION_TAKEOFF_ASC
        val bestResult = getBestResult(results = results, type = type) ?: return null
        return create(
            sortType = type,
            uiIcon = { Icons.AirplaneTakeoff },
            titleRes = R.string.mobile_search_sorting_type_earliest_takeoff,
            bestResult = bestResult,
            selectedSortType = selectedSortType
        )
    }

    private fun createDestinationLatestTakeoff(selectedSortType: SortType, results: List<BestResultInfo>): SortVisual? {
        val type = SortType.DESTINATION_TAKEOFF_DESC
        val bestResult = getBestResult(results = results, type = type) ?: return null
        return create(
            sortType = type,
            uiIcon = { Icons.AirplaneTakeoff },
            titleRes = R.string.mobile_search_sorting_type_latest_takeoff,
            bestResult = bestResult,
            selectedSortType = selectedSortType
        )
    }

    private fun createDestinationEarliestLanding(selectedSortType: SortType, results: List<BestResultInfo>): SortVisual? {
        val type = SortType.DESTINATION_LANDING_ASC
        val bestResult = getBestResult(results = results, type = type) ?: return null
        return create(
            sortType = type,
            uiIcon = { Icons.AirplaneLanding },
            titleRes = R.string.mobile_search_sorting_type_earliest_landing,
            bestResult = bestResult,
            selectedSortType = selectedSortType
        )
    }

    private fun createDestinationLatestLanding(selectedSortType: SortType, results: List<BestResultInfo>): SortVisual? {
        val type = SortType.DESTINATION_LANDING_DESC
        val bestResult = getBestResult(results = results, type = type) ?: return null
        return create(
            sortType = type,
            uiIcon = { Icons.AirplaneLanding },
            titleRes = R.string.mobile_search_sorting_type_latest_landing,
            bestResult = bestResult,
            selectedSortType = selectedSortType
        )
    }

    /**
     * Linear scan where the first entry with a matching type wins, and later duplicates of the
     * same type are ignored. An empty list, or no match, gives null.
     */
    private fun getBestResult(results: List<BestResultInfo>, type: SortType) = results.firstOrNull { it.type == type }

    /**
     * Central builder for every option. A null bestResult gives no price, an empty duration and
     * all three visibility flags false, yet the title, icon and selection are still filled in.
     * isSelected is a plain equality check, so any option whose type equals selectedSortType is
     * marked.
     */
    private fun create(
        sortType: SortType,
        uiIcon: @Composable () -> Painter,
        @StringRes titleRes: Int,
        bestResult: BestResultInfo?,
        selectedSortType: SortType
    ): SortVisual {
        // The duration is split with the day-time period type under UTC ISO chronology, which uses
        // only days, hours, minutes, seconds and milliseconds and treats a day as a fixed 24
        // hours. For example, 26 hours becomes 1 day 2 hours rather than being expressed in
        // months. A missing result or a null duration short-circuits to null, and orEmpty turns
        // that into an empty string, which the flags below read as "no duration".
        val durationFormat = bestResult?.duration
            ?.toPeriod(PeriodType.dayTime(), ISOChronology.getInstanceUTC())
            ?.formatLocalized()
            .orEmpty()

        // The divider needs both a price and a non-empty duration, while the two visibility flags
        // are independent. A visual can carry a price yet still show no divider.
        return SortVisual(
            type = sortType,
            icon = uiIcon,
            title = resources.getString(titleRes),
            price = bestResult?.price,
            duration = durationFormat,
            isPriceVisible = bestResult?.price != null,
            isDurationVisible = durationFormat.isNotEmpty(),
            isDividerVisible = bestResult?.price != null && durationFormat.isNotEmpty(),
            isSelected = sortType == selectedSortType
        )
    }
}
