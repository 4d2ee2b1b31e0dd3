/*
 * Holds an aggregated search's params, tag cloud, selected tags, banner flags and watchdog flag as
 * an ISearchMeta. It can turn this into a ClassicSearchMeta narrowed to one TravelPlace.
 */
package com.draviria.android.search.travelresults.model.stack

import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaces
import com.draviria.android.search.travelresults.banner.model.IBanner
import com.draviria.android.search.travelresults.model.tag.SearchTag
import com.draviria.android.search.travelresults.model.tag.SearchTagType
import com.draviria.android.search.travelresults.model.tag.TagCloud

data class AggregatedSearchMeta(
    override var travelParams: TravelParams,
    override var tagCloud: TagCloud,
    override var selectedTags: Set<SearchTag>,
    override var banners: List<IBanner> = emptyList(),
    override val isBackable: Boolean = false,
    override val isBannersEnabled: Boolean = true,
    override var isBannerClosed: Boolean = false,
    override var isAddBagsBannerAvailable: Boolean = false,
    override var isAddBagsBannerApplied: Boolean = false,
    override var isWatchdogCreated: Boolean = false
) : ISearchMeta {

    /**
     * Only the last sector's destination is replaced, and earlier sectors stay as they are. Banner
     * fields are not passed on, and isWatchdogCreated is reset to false.
     */
    fun getClassicSearchMeta(place: TravelPlace): ClassicSearchMeta {
        // Replace the places of the last sector with the chosen place
        val travelParams = travelParams.run {
            // last() throws NoSuchElementException when there are no sectors; with three sectors,
            // only index 2 gets the new toPlaces.
            val places = travelParams.sectors.last().copy(toPlaces = TravelPlaces(listOf(place)))
            val updatedSectors = travelParams.sectors.toMutableList()
            updatedSectors[travelParams.sectors.lastIndex] = places
            copy(sectors = updatedSectors.toList())
        }
        // SORT and THINGS_TO_DO tags are dropped, so a selection of {SORT, X} keeps only X.
        return ClassicSearchMeta(
            travelParams = travelParams,
            tagCloud = tagCloud.copy(),
            selectedTags = selectedTags.filter { it.type != SearchTagType.SORT && it.type != SearchTagType.THINGS_TO_DO }.toMutableSet(),
            isWatchdogCreated = false
        )
    }
}
