package com.draviria.android.search.travelresults.model

/**
 * With getHiddenOnly below, this splits segments by isThrowAwayTicket, keeping their order.
 */
val List<TravelSegment>.getNotHidden: List<TravelSegment>
    get() = filterNot { it.isThrowAwayTicket }

val List<TravelSegment>.getHiddenOnly: List<TravelSegment>
    get() = filter { it.isThrowAwayTicket }
