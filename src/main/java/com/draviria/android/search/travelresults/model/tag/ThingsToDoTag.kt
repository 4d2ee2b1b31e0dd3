/*
 * Wraps the things-to-do filter of a TravelParams as a search tag. The list and a selected flag
 * are read once from the given params. modify writes the list into a copy of other params, and
 * reset writes the default list instead.
 */
package com.draviria.android.search.travelresults.model.tag

import com.draviria.android.search.travelform.model.TravelParams
import com.skypicker.main.R

class ThingsToDoTag(travelParams: TravelParams) : SearchTag(SearchTagType.THINGS_TO_DO, R.string.mobile_search_tags_things_to_do) {

    /**
     * Computed from the constructor argument alone, so the flag stays fixed for this instance.
     */
    private val selected = shouldBeSelected(travelParams)

    val thingsToDo: List<ThingToDo>? = travelParams.filters.thingsToDo

    constructor(thingsToDo: List<ThingToDo>? = null) : this(TravelParams(filters = TravelFilters(thingsToDo = thingsToDo)))

    override fun createNew(travelParams: TravelParams) = ThingsToDoTag(travelParams)

    override fun isSelected() = selected

    /**
     * True only when the list is non-null, non-empty and differs from the default; for example,
     * null or an empty list leaves the tag unselected.
     */
    override fun shouldBeSelected(travelParams: TravelParams) =
        travelParams.filters.thingsToDo != TravelFilters.Default.THINGS_TO_DO && !travelParams.filters.thingsToDo.isNullOrEmpty()

    override fun modify(travelParams: TravelParams) = travelParams.copy(
        filters = travelParams.filters.copy(
            thingsToDo = thingsToDo
        )
    )

    override fun reset(travelParams: TravelParams) = travelParams.copy(
        filters = travelParams.filters.copy(
            thingsToDo = TravelFilters.Default.THINGS_TO_DO
        )
    )
}
