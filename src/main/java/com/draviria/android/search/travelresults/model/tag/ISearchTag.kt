package com.draviria.android.search.travelresults.model.tag

import com.draviria.android.search.travelform.model.TravelParams

/**
 * A filter or sort tag: it applies itself to travel params, takes itself off them, and builds its
 * next state from changed params.
 */
interface ISearchTag {
    fun createNew(travel: TravelParams): ISearchTag
    fun reset(travelParams: TravelParams): TravelParams
    fun modify(travelParams: TravelParams): TravelParams
}
