/*
 * Orders itineraries by ascending getDuration() using compareValues, so shorter durations come
 * first when this comparator drives a sort.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelresults.model.TravelItinerary

import java.util.Comparator

class ByDurationComparator : Comparator<TravelItinerary> {
    override fun compare(first: TravelItinerary, second: TravelItinerary) = compareValues(first.getDuration(), second.getDuration())
}
