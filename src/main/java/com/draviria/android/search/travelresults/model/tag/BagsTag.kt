/*
 * Models the bag-count filter as a search tag. It copies the cabin and checked bag counts out of
 * TravelParams, writes them back in modify and zeroes both in reset. The selected state is fixed
 * once in the primary constructor.
 */
package com.draviria.android.search.travelresults.model.tag

import com.draviria.android.search.travelform.model.TravelParams
import com.skypicker.main.R

class BagsTag : SearchTag {

    val cabinBagsCount: Int
    val checkedBagsCount: Int

    private val isSelected: Boolean

    override fun isSelected(): Boolean = isSelected

    constructor(travelParams: TravelParams): super(SearchTagType.BAGS, R.string.mobile_search_tags_bags) {
        this.cabinBagsCount = travelParams.cabinBagsCount
        this.checkedBagsCount = travelParams.checkedBagsCount
        this.isSelected = shouldBeSelected(travelParams)
    }

    /**
     * Builds a TravelParams holding only the two counts, with every other argument left at its
     * default, and then runs the primary constructor on it.
     */
    constructor(cabinBagsCount: Int, checkedBagsCount: Int)
            : this(TravelParams(_cabinBagsCount = cabinBagsCount, _checkedBagsCount = checkedBagsCount))

    override fun modify(travelParams: TravelParams): TravelParams {
        return travelParams.copy(_cabinBagsCount = cabinBagsCount, _checkedBagsCount = checkedBagsCount)
    }

    override fun reset(travelParams: TravelParams): TravelParams {
        return travelParams.copy(_cabinBagsCount = 0, _checkedBagsCount = 0)
    }

    override fun createNew(travelParams: TravelParams) = BagsTag(travelParams)

    /**
     * Selected if either raw count is nonzero, so 0 cabin bags and 1 checked bag gives true, while
     * reset's 0 and 0 gives false.
     */
    override fun shouldBeSelected(travelParams: TravelParams): Boolean {
        return travelParams._cabinBagsCount != 0 || travelParams._checkedBagsCount != 0
    }
}
