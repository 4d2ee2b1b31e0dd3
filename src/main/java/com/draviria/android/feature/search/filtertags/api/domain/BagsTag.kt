/*
 * Mirrors the cabin and checked bag counts of TravelParams as a tag. Both counts and the selected
 * state are captured once at construction, modify writes the counts back, and reset zeroes them.
 */
package com.draviria.android.feature.search.filtertags.api.domain

import com.draviria.android.feature.search.travelparams.api.TravelParams

class BagsTag(
    travelParams: TravelParams
) : SearchTag(
    type = SearchTagType.BAGS
) {

    override val isSelected: Boolean = shouldBeSelected(travelParams)

    val cabinBagsCount = travelParams.cabinBagsCount

    val checkedBagsCount = travelParams.checkedBagsCount

    /**
     * Builds the tag from a TravelParams holding just these counts, so (0, 0) yields an unselected
     * tag.
     */
    constructor(cabinBagsCount: Int, checkedBagsCount: Int) : this(
        travelParams = TravelParams(
            cabinBagsCount = cabinBagsCount,
            checkedBagsCount = checkedBagsCount
        )
    )

    override fun modify(travelParams: TravelParams): TravelParams =
        travelParams.copy(
            cabinBagsCount = cabinBagsCount,
            checkedBagsCount = checkedBagsCount
        )

    override fun reset(travelParams: TravelParams): TravelParams =
        travelParams.copy(
            cabinBagsCount = 0,
            checkedBagsCount = 0
        )

    override fun createNew(travelParams: TravelParams): BagsTag = BagsTag(travelParams)

    /**
     * Any nonzero count selects the tag, which matches the zero values that reset writes.
     */
    protected fun shouldBeSelected(travelParams: TravelParams): Boolean {
        return travelParams.cabinBagsCount != 0 || travelParams.checkedBagsCount != 0
    }
}
