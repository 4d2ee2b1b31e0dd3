/*
 * Turns search tags into tag-bar visuals. `create` orders tags by a weight and maps sort-type tags
 * to `Sort` and all others to `Filter`. Each one gets a string-resource text and its type's
 * ordinal as position. An optional price-alert item is then placed ahead of them. `createLoading`
 * only produces placeholders sized by the selected tag count.
 */
package com.draviria.android.feature.search.filtertags.impl.visual

import com.draviria.android.feature.search.filtertags.api.di.PriceAlertAvailability
import com.draviria.android.feature.search.filtertags.api.domain.SearchTag
import com.draviria.android.feature.search.filtertags.api.domain.SearchTagType
import com.draviria.android.feature.search.filtertags.api.domain.SortTag
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.shared.utils.StringValue

class TagVisualFactory {

    // Shows 7 placeholders when no tags are selected, otherwise one per selected tag
    fun createLoading(selectedTags: Set<SearchTag>): List<TagVisual.Loading> = (0 until if (selectedTags.isEmpty()) 7 else selectedTags.size)
        .map { position ->
            TagVisual.Loading(position = position)
        }

    /**
     * The output holds the price alert, if any, followed by the tags in weight order. Price alert
     * uses position 0, and tags use their type ordinal.
     */
    fun create(
        tags: Set<SearchTag>,
        priceAlertAvailability: PriceAlertAvailability,
    ): List<TagVisual> = tags
        .sortedBy { getSortWeight(it) }
        .map { tag ->
            when (tag.type) {
                SearchTagType.SORT -> TagVisual.Sort(
                    position = tag.type.ordinal,
                    selected = tag.isSelected,
                    text = tag.getText(),
                )
                else -> TagVisual.Filter(
                    position = tag.type.ordinal,
                    selected = tag.isSelected,
                    text = tag.getText(),
                )
            }
        }.let { tagVisuals ->
            buildList {
                // Added before the tags, so a price alert is always the first element when
                // present.
                addPriceAlert(priceAlertAvailability)
                addAll(tagVisuals)
            }
        }

    private fun MutableList<TagVisual>.addPriceAlert(priceAlertAvailability: PriceAlertAvailability) {
        // `Ready` gives an unselected alert and `Created` a selected one. Any other availability
        // adds nothing.
        when (priceAlertAvailability) {
            PriceAlertAvailability.Ready -> TagVisual.PriceAlert(
                position = 0,
                selected = false,
            ).let { add(it) }
            PriceAlertAvailability.Created -> TagVisual.PriceAlert(
                position = 0,
                selected = true,
            ).let { add(it) }
            else -> Unit
        }
    }

    /**
     * For example, a `SortTag` with `defaultOrder` 5 weighs -195, a selected filter with
     * `defaultOrder` 2 weighs -98, and an unselected one with `defaultOrder` 1 weighs 1. Sort tags
     * come first, then selected filters, then the rest, each group ordered by `defaultOrder` while
     * those values span less than 100.
     */
    private fun getSortWeight(tag: SearchTag): Int = when {
        tag is SortTag -> -200
        tag.isSelected -> -100
        else -> 0
    } + tag.type.defaultOrder

    /**
     * Wraps a resource id in `StringValue.SimpleString`. The `when` lists every tag type with no
     * `else`.
     */
    private fun SearchTag.getText(): StringValue = StringValue.SimpleString(
        resId = when (type) {
            // The cast assumes every `SORT`-type tag is a `SortTag`; any other class throws
            // `ClassCastException`.
            SearchTagType.SORT -> getSortText(this as SortTag)
            SearchTagType.COUNTRIES -> R.string.mobile_search_tags_excluded_countries
            SearchTagType.AIRPORTS -> R.string.mobile_search_tags_airports
            SearchTagType.CARRIERS -> R.string.mobile_search_tags_carriers
            SearchTagType.PRICE -> R.string.mobile_search_tags_price
            // The bags label comes from the search base module's resources, not this module's.
            SearchTagType.BAGS -> com.draviria.android.feature.search.base.R.string.mobile_search_tags_bags
            SearchTagType.TIMES -> R.string.mobile_search_tags_time
            SearchTagType.CONNECTIONS -> R.string.mobile_search_tags_connections
            SearchTagType.DURATION -> R.string.mobile_search_tags_duration
            SearchTagType.TRAVEL_HACKS -> R.string.mobile_search_tags_travel_hacks
            SearchTagType.STOPS -> R.string.mobile_search_tags_stops
            SearchTagType.DAYS -> R.string.mobile_search_tags_days
        }
    )

    /**
     * Several sort types share a label, so the tag text does not show which leg is sorted. For
     * example, `EARLIEST`, `SOURCE_TAKEOFF_ASC` and `DESTINATION_TAKEOFF_ASC` all show the
     * earliest-takeoff string.
     */
    private fun getSortText(sortTag: SortTag) =
        when (sortTag.sortType) {
            SortType.BEST -> R.string.mobile_sorting_type_quality
            SortType.CHEAPEST -> R.string.mobile_sorting_type_price
            SortType.FASTEST -> R.string.mobile_sorting_type_duration
            SortType.EARLIEST -> R.string.mobile_search_sorting_type_earliest_takeoff
            SortType.POPULAR -> R.string.mobile_sorting_type_popular
            SortType.SOURCE_TAKEOFF_ASC -> R.string.mobile_search_sorting_type_earliest_takeoff
            SortType.SOURCE_LANDING_ASC -> R.string.mobile_search_sorting_type_earliest_landing
            SortType.SOURCE_TAKEOFF_DESC -> R.string.mobile_search_sorting_type_latest_takeoff
            SortType.SOURCE_LANDING_DESC -> R.string.mobile_search_sorting_type_latest_landing
            SortType.DESTINATION_LANDING_ASC -> R.string.mobile_search_sorting_type_earliest_landing
            SortType.DESTINATION_LANDING_DESC -> R.string.mobile_search_sorting_type_latest_landing
            SortType.DESTINATION_TAKEOFF_DESC -> R.string.mobile_search_sorting_type_latest_takeoff
            SortType.DESTINATION_TAKEOFF_ASC -> R.string.mobile_search_sorting_type_earliest_takeoff
        }

    companion object
}
